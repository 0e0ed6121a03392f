/*
 * Called each time a PageAdapter's content changes, with that adapter as the argument.
 */
package unnamed;

public interface AdapterListener {
  void onContentChanged(PageAdapter adapter);
}
