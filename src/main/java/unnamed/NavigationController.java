package unnamed;

/** The activity's navigation; the voice panel holds it but opens pages through the command router. */
public final class NavigationController {
}
