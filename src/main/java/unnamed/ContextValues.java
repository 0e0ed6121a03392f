package unnamed;

/** A binding context's value stored under its class's name. */
public final class ContextValues {
    private ContextValues() {}

    public static Object get(BindingContext context, Class type) {
        return context.get(type.getName());
    }
}
