package unnamed;

/** Reads whether the experimental icon set is on. */
public final class ExperimentalIconsCheck implements LazyProvider {
    private final IconResourceMapper mapper;

    public ExperimentalIconsCheck(IconResourceMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object get() {
        return mapper.settings.isExperimentalIconsEnabled();
    }
}
