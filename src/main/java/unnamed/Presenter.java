package unnamed;

/** Shows one model in a view. */
public interface Presenter {
  void bind(BindingContext bindingContext, Object model);

  void unbind(UnbindContext unbindContext);
}
