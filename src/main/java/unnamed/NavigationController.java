package unnamed;

/** The activity's navigation; the voice panel holds it but opens pages through its command resolver. */
public final class NavigationController {
}
