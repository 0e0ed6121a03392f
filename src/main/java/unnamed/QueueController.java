package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The up next tab of the sheet: the rows of the player's queue. A tap plays a row's track, a
 * drag moves it and a swipe removes it; the row of the track that plays shows it.
 */
public final class QueueController extends RecyclerView.Adapter<RowHolder> {
  /** The video id of each track that starts to play. */
  public final PublishSubject nowPlayingEvents = PublishSubject.create();
  private final PlaybackController player;
  private final VisualElementLogger logger;
  private final OfflineStore offlineStore;
  private final SwipeBehavior swipeBehavior = new SwipeBehavior();
  private final ItemTouchHelper dragHelper = new ItemTouchHelper(new RowDragCallback());
  private final List items = new ArrayList();
  /** Set by the app: the presenter of a row, and the pool of the rows' parts. */
  public PresenterFactory rowFactory;
  public UnbindContext rowPool;
  public RecyclerView list;

  public QueueController(PlaybackController player, VisualElementLogger logger, OfflineStore offlineStore) {
    this.player = player;
    this.logger = logger;
    this.offlineStore = offlineStore;
    player.addNowPlayingListener(nowPlaying -> {
      refresh();
      nowPlayingEvents.onNext(nowPlaying.item.videoId);
    });
    player.addModeListener(this::refresh);
  }

  /** The tab's list, in the sheet. */
  public final void attach(RecyclerView list) {
    this.list = list;
    list.setAdapter(this);
    dragHelper.attachToRecyclerView(list);
  }

  /** A new queue or a new order shows again; the server says which tracks are downloaded. */
  private void refresh() {
    if (!items.equals(player.getQueue())) {
      items.clear();
      items.addAll(player.getQueue());
      for (Object item : items) {
        offlineStore.setDownloaded(((NowPlayingItem) item).videoId, ((NowPlayingItem) item).downloaded);
      }
      notifyDataSetChanged();
    }
  }

  /** Plays a track of the queue, as a tap on its row does. */
  public final void play(String videoId) {
    player.playQueued(videoId);
  }

  public final void moveRow(int from, int to) {
    player.moveInQueue(from, to);
    items.add(to, items.remove(from));
    notifyItemMoved(from, to);
  }

  /** Removes the track of a row from the queue; the answer puts it back. */
  public final Runnable removeRow(View row) {
    int position = list.getChildAdapterPosition(row);
    Object item = items.remove(position);
    player.removeFromQueue(position);
    notifyItemRemoved(position);
    return () -> {
      items.add(position, item);
      player.insertIntoQueue(position, (NowPlayingItem) item);
      notifyItemInserted(position);
    };
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    PlaylistPanelVideoItemViewHolder row = (PlaylistPanelVideoItemViewHolder) rowFactory.create(parent);
    RowHolder holder = new RowHolder(row);
    row.setDragListener(dragged -> {
      row.isDragging = true;
      row.dragStateSubject.onNext(true);
      dragHelper.startDrag(holder);
    });
    return holder;
  }

  /** A recycled row lets go of its last track before it shows the next. */
  @Override
  public final void onBindViewHolder(RowHolder holder, int position) {
    PlaylistPanelVideoItemViewHolder row = (PlaylistPanelVideoItemViewHolder) holder.presenter;
    if (holder.boundRow != null) {
      row.unbind(rowPool);
    }
    NowPlayingItem item = (NowPlayingItem) items.get(position);
    BindingContext context = new BindingContext();
    context.setInteractionLogger(logger);
    context.put("position", position);
    context.put("sectionControllerPosition", 0);
    context.put(SwipeBehavior.class.getName(), swipeBehavior);
    row.isNowPlaying = item == player.getCurrentItem();
    row.bindQueueItem(context, item.renderer, this);
    holder.boundRow = item;
  }

  @Override
  public final void onViewRecycled(RowHolder holder) {
    if (holder.boundRow != null) {
      holder.presenter.unbind(rowPool);
      holder.boundRow = null;
    }
  }
}
