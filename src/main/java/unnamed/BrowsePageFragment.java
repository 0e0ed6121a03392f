package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** The detail page of an album or a playlist, loaded by browse id from the content server. */
public final class BrowsePageFragment extends AbstractDetailPageFragment implements PageContainer {
  public BrowseClient browseClient;

  /** A traced page times its load until it stops or fails. */
  public static BrowsePageFragment create(String browseId, boolean traced) {
    BrowsePageFragment fragment = new BrowsePageFragment();
    BrowseEndpoint endpoint = new BrowseEndpoint(browseId);
    fragment.setEntityModel(traced
        ? new TracedEntityModel(endpoint, new DetailPagePayload(Optional.of(new PageTrace(browseId))))
        : new EntityModel(endpoint));
    return fragment;
  }

  private SectionListModel page() {
    return entityModel != null && entityModel.data instanceof SectionListModel
        ? (SectionListModel) entityModel.data : null;
  }

  @Override
  public int getPageType() {
    return page() == null ? 0 : page().pageType;
  }

  @Override
  protected void loadEntity(EntityModel entity) {
    entity.setState(EntityState.LOADING);
    updateForEntityState(entity);
    AsyncCallbacks.addCallbackForLifecycle(requireActivity(), browseClient.browse(entity.endpoint.browseId),
        error -> onEntityError(entity, (Throwable) error),
        data -> onEntityLoaded(entity, data));
  }

  /** Renders the loaded page: its header, then its rows as one list or one tab per section. */
  @Override
  protected void reloadEntity(EntityModel entity) {
    SectionListModel page = (SectionListModel) entity.data;
    setPageData(page.header);
    if (featureFlags.isTabbedPageEnabled()) {
      setSections(page);
    } else {
      List rows = new ArrayList();
      for (Object section : page.getSections()) {
        rows.addAll(((Section) section).getContent());
      }
      pageAdapter.setContent(rows);
    }
    bindHeaderButton(page.headerButton);
    loadingPresenter.showContent();
    logEntityView();
  }

  /** The sideloaded flag reaches the header on the first load and on a restore alike. */
  @Override
  protected void bindPageData(Object pageData, Map data) {
    super.bindPageData(pageData, page() != null && page().sideloaded ? ImmutableMap.of("isSideloadedContext", true) : data);
  }

  @Override
  protected Optional getPageHeader() {
    return page() == null ? Optional.empty() : Optional.of(page().header);
  }

  @Override
  protected boolean usesSwipeRefresh() {
    return true;
  }

  /** Rows of every list of this page get the page's padding values. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    sectionController.addDecorator(new PagePaddingDecorator(this));
    super.onCreate(savedInstanceState);
  }
}
