/*
 * Each bound row inflates the generic button layout, builds a specialty button on its view and
 * binds the menu button model at that position. A click first runs every registered listener and
 * then the button's command. The listener list is read at click time, so listeners added after
 * binding still run.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row's top-level buttons, one per menu button; each runs its command. */
public final class PresenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List buttons;
    private final SpecialtyButtonFactory buttonFactory;
    private final List clickListeners = new ArrayList();

    public PresenterAdapter(List buttons, SpecialtyButtonFactory buttonFactory) {
        this.buttons = buttons;
        this.buttonFactory = buttonFactory;
    }

    public final void addClickListener(HideKeyboardListener listener) {
        clickListeners.add(listener);
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(anddea.yrf.youtube.music.R.layout.generic_button_text_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new button is made on every bind, so a recycled view gets a button for its new model.
        SpecialtyButton button = buttonFactory.create(holder.itemView, null, null, null, false);
        button.bind(new BindingContext(), buttons.get(position));
        android.view.View.OnClickListener run = view -> {
            for (Object listener : clickListeners) {
                ((HideKeyboardListener) listener).onClick(view);
            }
            // The command runs only after all listeners have handled the click.
            button.run();
        };
        holder.itemView.setOnClickListener(run);
    }
}
