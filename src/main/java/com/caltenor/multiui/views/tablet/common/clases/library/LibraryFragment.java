/*
 * Shows the library of the selected class in three parts. There is a side list of collections
 * headed by an 'all' entry with identification -1, a breadcrumb of the current path, and a
 * wrapping grid of the current collection's contents. Call setSelectedClass and
 * setCronoCollectionSelected before the view is created, since onCreateView builds the models from
 * cronoCollectionList and restores the selection from cronoCollectionSelected. Each navigation
 * step updates cronoCollectionSelected and collectionsListGuide and then calls loadResources,
 * which redraws the grid and breadcrumb. Download events arrive through EventBus while the
 * fragment is registered.
 */
package com.caltenor.multiui.views.tablet.common.clases.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.multiui.R;
import com.caltenor.multiui.databinding.FragmentLibraryBinding;
import com.caltenor.multiui.managers.events.EventBusSingleDownload;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.utils.DownloadDialogUtils;
import com.caltenor.multiui.utils.ResourcesUtils;
import com.caltenor.multiui.views.common.ClassSectionListener;
import com.caltenor.multiui.views.common.ElementClickListener;
import com.caltenor.multiui.views.common.clases.ClassHelperInterface;
import com.caltenor.multiui.views.common.managers.CronoCollectionModelViewManager;
import com.caltenor.multiui.views.common.mappers.CronoCollectionMapper;
import com.caltenor.multiui.views.common.model.CronoCollectionModelView;
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LibraryFragment extends Fragment implements ClassSectionListener, ClassHelperInterface, CollectionFolderView.clickCollection, LibraryGuideAdapter.ItemSelect {

    private FragmentLibraryBinding binding = null;
    ClassHelperInterface classHelperInterface;
    private LibraryCollectionListAdapter libraryCollectionListAdapter;
    private CronoCollectionModelView cronoCollectionSelected;
    private CronoCollectionModelView cronoCollectionTodas;
    /**
     * Static, so the class set on one instance is what getCronoClassSelected returns on every
     * instance of this fragment.
     */
    private static CronoClass cronoClassSelected;
    /**
     * Top-level library collections of the selected class; null until a class is set, and replaced
     * by an empty list in loadCronoCollections.
     */
    List<CronoCollection> cronoCollectionList;
    /**
     * Shared flag for finderCronoParent's recursion; it must be false when a search starts, which
     * is why the caller resets it right after.
     */
    boolean solutionFound = false;
    /**
     * Breadcrumb path from the first level down to the collection on screen, which is always its
     * last entry; back and select trim it from the end.
     */
    private final ArrayList<CronoCollection> collectionsListGuide = new ArrayList<>();
    /**
     * Models built by collectionManager from the 'all' entry plus the class collections. The side
     * list adapter gets this same list object, so the selection and highlight flags set here are
     * what its rows draw.
     */
    private List<CronoCollectionModelView> cronoCollectionsForSelectionFullListModelView;

    /**
     * Last download status received; it is only stored.
     */
    private int statusSelected;

    private final ResourcesUtils resourcesUtils = new ResourcesUtils();
    private final CronoCollectionMapper cronocollectionMapper = CronoCollectionMapper.Factory.getInstance();
    private final CronoCollectionModelViewManager collectionManager = CronoCollectionModelViewManager.Factory.getInstance();

    public static LibraryFragment newInstance() {
        LibraryFragment fragment = new LibraryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLibraryBinding.inflate(inflater, container, false);
        loadCronoCollections();
        // The guard is needed because the view can be created again while the instance is still
        // registered, since unregistering happens only in onDestroy, and EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        loadLanguage();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
    }

    public void loadLanguage(){
        binding.fragmentLibraryLabelNoContentsToShow.setText(LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_LIBRARY_RESOURCES));
    }

    private void loadCronoCollections() {
        List<CronoCollection> cronoCollectionEntityList = new ArrayList<>();

        // The 'all' entry goes first in the entity list, ahead of the class collections.
        cronoCollectionTodas = CronoCollectionModelView.Factory.getTodas(LanguageManager.sharedInstance().localize(R.string.ALL));
        cronoCollectionEntityList.add(cronocollectionMapper.mapToEntity(cronoCollectionTodas));

        if (cronoCollectionList != null)
            cronoCollectionEntityList.addAll(cronoCollectionList);
        else
            cronoCollectionList = new ArrayList<>();
        cronoCollectionsForSelectionFullListModelView = collectionManager.getFullList(collectionManager.getViewListFromEntityList(cronoCollectionEntityList));
        hideBack();
        setUpMenuCollectionList();
    }

    private void hideBack() {
        binding.fragmentLibraryImgToParentCollectionButton.setVisibility(View.GONE);
        binding.fragmentLibraryLabelToParentCollectionLabel.setVisibility(View.GONE);
    }

    private void setUpMenuCollectionList() {
        libraryCollectionListAdapter = new LibraryCollectionListAdapter(getActivity(), binding.fragmentLibraryContainerCollectionsHalfCircle, cronoCollectionsForSelectionFullListModelView);
        binding.fragmentLibraryContainerCollectionsHalfCircle.setAdapter(libraryCollectionListAdapter);
        binding.fragmentLibraryContainerCollectionsHalfCircle.setClipToPadding(false);
        binding.fragmentLibraryContainerCollectionsHalfCircle.setClipChildren(false);

        binding.fragmentLibraryContainerCollectionsHalfCircle.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Every attached row is invalidated on each scroll callback, so rows redraw at
                // their new positions and not only when their data changes.
                for (int i = 0; i < binding.fragmentLibraryContainerCollectionsHalfCircle.getChildCount(); i++) {
                    binding.fragmentLibraryContainerCollectionsHalfCircle.getChildAt(i).invalidate();
                }
            }
        });

        // A side-list tap starts a fresh breadcrumb: the guide is emptied and back hidden before
        // selectCronoCollection pushes the tapped collection as its only entry.
        binding.fragmentLibraryContainerCollectionsHalfCircle.setOnItemClickListener((parent, viewItem, position, id) -> {
                    Object item = parent.getItemAtPosition(position);
                    collectionsListGuide.clear();
                    hideBack();
                    selectCronoCollection((CronoCollectionModelView) item);
                }
        );

        // Restores a preselected collection. Its path is searched in the class collections, and
        // the path's top-level entry is highlighted and selected in the side list. The guide then
        // becomes the whole path, with the deepest entry as current: for a path [A, A2], A is
        // selected, the guide is [A, A2] and A2's contents fill the grid.
        if (cronoCollectionSelected != null && cronoCollectionSelected.getIdentification() != -1) {
            ArrayList<CronoCollection> path = finderCronoParent(cronoCollectionList, cronocollectionMapper.mapToEntity(cronoCollectionSelected));
            // Reset straight after the search so the next finderCronoParent call starts with a
            // cleared flag.
            solutionFound = false;
            for (CronoCollectionModelView crm : cronoCollectionsForSelectionFullListModelView) {

                if (path != null && path.size() > 0
                        && (crm.getIdentification() == path.get(0).getIdentification())) {
                    crm.setHighLighted(true);
                    selectCronoCollection(crm);
                }

            }
            collectionsListGuide.clear();
            collectionsListGuide.addAll(path);
            showBack();
            if (1 <= path.size()) {
                cronoCollectionSelected = cronocollectionMapper.mapFromEntity(path.get(path.size() - 1));
                loadResources();
            }
        }
        else
            selectCronoCollection(cronoCollectionTodas);
    }

    @Override
    public void onDestroy() {
        binding = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setSelectedClass(CronoClass cronoClass) {
        cronoClassSelected = cronoClass;
        cronoCollectionList = cronoClassSelected.getLibraryCollections();
    }

    /**
     * The 'all' entry selects only itself, clears every highlight and reduces the guide to a
     * single 'all' entry. Any other model becomes the sole selected one, highlighted together with
     * every model for which isParentOf returns true.
     */
    private void selectCronoCollection(CronoCollectionModelView cronoCollectionModelViewSelected) {
        collectionsListGuide.add(cronocollectionMapper.mapToEntity(cronoCollectionModelViewSelected));
        cronoCollectionSelected = cronoCollectionModelViewSelected;
        if (cronoCollectionModelViewSelected.getIdentification() == -1) {
            selectAll();
            CronoCollection cronoCollectionSelected = new CronoCollection();
            cronoCollectionSelected = cronocollectionMapper.mapToEntity(this.cronoCollectionSelected);
            collectionsListGuide.clear();
            collectionsListGuide.add(cronoCollectionSelected);
            libraryCollectionListAdapter.notifyDataSetChanged();
            loadResources();
            return;
        } else {
            for (CronoCollectionModelView crm : cronoCollectionsForSelectionFullListModelView) {
                crm.setSelected(false);
                crm.setHighLighted(crm == cronoCollectionModelViewSelected || crm.isParentOf(cronoCollectionModelViewSelected));
            }
            cronoCollectionModelViewSelected.setSelected(true);
        }

        libraryCollectionListAdapter.notifyDataSetChanged();
        loadResources();
    }

    /**
     * Depth-first search for the path from a top-level collection down to the target, matched by
     * identification. The list restarts at each sibling and a child's path is appended to it: for
     * [A(children A1, A2), B] and target A2, the result is [A, A2]. Once solutionFound is set,
     * remaining siblings are skipped; with no match an empty list is returned.
     */
    private ArrayList<CronoCollection> finderCronoParent(List<CronoCollection> collectionList, CronoCollection cronoCollection) {
        ArrayList<CronoCollection> collections = new ArrayList<>();
        for (CronoCollection cron : collectionList) {
            if (!solutionFound) {
                collections.clear();
                collections.add(cron);
                if (cron.getIdentification() == cronoCollection.getIdentification()) {
                    solutionFound = true;
                    return collections;
                } else if (cron.getCollections() != null && cron.getCollections().size() > 0) {
                    collections.addAll(finderCronoParent(cron.getCollections(), cronoCollection));
                }
            }
        }
        return solutionFound ? collections : new ArrayList<>();
    }


    private void loadResources() {
        ArrayList<CronoResource> cronoResourceList = new ArrayList<>();
        boolean defaultSelected = false;

        // Once the 'all' entry is met selected, every later model contributes its resources;
        // otherwise only selected models do.
        for (CronoCollectionModelView resourcesToShow : cronoCollectionsForSelectionFullListModelView) {
            if (resourcesToShow.getIdentification() != -1) {
                if (resourcesToShow.isSelected() || defaultSelected) {
                    cronoResourceList.addAll(resourcesToShow.getResources());
                }
            }
            else {
                if (resourcesToShow.isSelected())
                    defaultSelected = true;
            }
        }
        initRecyler(cronoResourceList);
        initGuide();
    }

    /**
     * Leaves the 'all' entry as the only selected model and clears every highlight, so only that
     * row shows the 'on' background.
     */
    private void selectAll() {
        for (CronoCollectionModelView selectAll : cronoCollectionsForSelectionFullListModelView) {
            selectAll.setHighLighted(false);
            if (selectAll.getIdentification() == -1) {
                selectAll.setSelected(true);
            }
            else {
                selectAll.setSelected(false);
            }
        }
    }

    private void initGuide() {

        // A new guide adapter is built on every refresh over the live guide list; an empty guide
        // hides the breadcrumb instead.
        if (collectionsListGuide.size() > 0) {
            LibraryGuideAdapter libraryGuideAdapter = new LibraryGuideAdapter(collectionsListGuide, this);
            binding.fragmentLibraryListFolderList.setAdapter(libraryGuideAdapter);
            libraryGuideAdapter.setItems(collectionsListGuide);
            libraryGuideAdapter.notifyDataSetChanged();
        } else {
            binding.fragmentLibraryListFolderList.setVisibility(View.GONE);
        }
    }

    private void initRecyler(ArrayList<CronoResource> cronoResourceLists) {
        ArrayList<Object> cronoResourceList;
        cronoResourceList = new ArrayList<>();
        CronoCollection cronoCollection = new CronoCollection();
        // A real collection shows its sub-collections first, then its own resources. The 'all'
        // entry shows each top-level collection followed by the resources directly inside each
        // one: two collections holding 3 and 2 resources give 7 grid items.
        if (cronoCollectionSelected.getIdentification() != -1) {
            cronoCollection = cronocollectionMapper.mapToEntity(cronoCollectionSelected);
            if (cronoCollection.getCollections() != null && cronoCollection.getCollections().size() > 0)
                for (CronoCollection resources : cronoCollection.getCollections()) {
                    cronoResourceList.add(resources);
                }
            cronoResourceList.addAll(cronoCollection.getResources());
        } else {
            cronocollectionMapper.mapToEntity(cronoCollectionTodas);
            cronoResourceList.addAll(cronoCollectionList);
            for (CronoCollection cronoCollections : cronoCollectionList) {
                cronoResourceList.addAll(cronoCollections.getResources());
            }
        }

        // An empty grid swaps the content area and breadcrumb for the 'no contents' label.
        if (cronoResourceList.size() > 0) {
            this.binding.fragmentLibraryContainerCollectionContent.setVisibility(View.VISIBLE);
            this.binding.fragmentLibraryLabelNoContentsToShow.setVisibility(View.GONE);
            this.binding.fragmentLibraryListFolderList.setVisibility(View.VISIBLE);
        }
        else {
            this.binding.fragmentLibraryContainerCollectionContent.setVisibility(View.GONE);
            this.binding.fragmentLibraryLabelNoContentsToShow.setVisibility(View.VISIBLE);
            this.binding.fragmentLibraryListFolderList.setVisibility(View.GONE);
        }


        LibraryAdapter adapter = new LibraryAdapter(cronoResourceList, this, cronocollectionMapper.mapToEntity(cronoCollectionSelected), this);
        // Items flow left to right in rows, wrap onto new rows and are centred.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.fragmentLibraryListCollectionsList.setLayoutManager(flexboxLayoutManager);
        binding.fragmentLibraryListCollectionsList.setAdapter(adapter);
        adapter.setItems(cronoResourceList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNewClassSelected(CronoClass aCronoClass) {
        setSelectedClass(aCronoClass);
        // Clearing the selection makes the rebuilt side list fall back to the 'all' entry.
        cronoCollectionSelected = null;
        loadCronoCollections();
    }

    @Subscribe
    public void onEvent(EventBusSingleDownload event) {
        statusSelected = event.status;
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // EventBus delivers on the posting thread by default, so UI work moves to the UI
            // thread; if the fragment has no activity, the status is only recorded.
            activity.runOnUiThread(() -> {
                // status 0 means the download failed
                if (event.status == 0)
                    DialogUtils.showToast(activity, LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR), DialogUtils.ToastType.Error);
                DownloadDialogUtils.Companion.hasOpenedDialogs(activity);
            });
        }
    }

    @Override
    public void onElementClick(Object model, Object extra) {
        // Only resources are handled, and only when the hosting activity listens for element
        // clicks; unavailable resources are dropped before any usage tracking.
        if (model instanceof CronoResource && getActivity() instanceof ElementClickListener) {
            CronoResource cronoResource = (CronoResource) model;

            if(!cronoResource.isAvailable()) return;

            // Each opened resource is recorded as a library access carrying its title.
            String msg = CronoManagerStats.sharedInstance().formatMessage("Biblioteca",
                    "/AccesoARecursoDeBiblioteca",
                    cronoResource.getTitle(),
                    true);

            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(msg);
            int type = cronoResource.getTypeFormatResourceFromMimeType();
            // types 9, 10 and 11 are opened as external word-format files
            if (9 == type || 10 == type || 11 == type) {
                resourcesUtils.openWordFormatTypeFile(cronoResource, getContext());
            } else {
                ((ElementClickListener) getActivity()).onElementClick(model, extra);
            }
        }
    }

    @Override
    public CronoClass getCronoClassSelected() {
        return cronoClassSelected;
    }

    public void setCronoCollectionSelected(CronoCollection crollectionSelected) {
        // Only stores the selection; it takes effect when the view is next created and
        // setUpMenuCollectionList restores it.
        cronoCollectionSelected = cronocollectionMapper.mapFromEntity(crollectionSelected);
    }

    public void setClassHelperInterface(ClassHelperInterface classHelperInterface) {
        this.classHelperInterface = classHelperInterface;
    }

    @Override
    public CronoSubject getCronoSubjectSelected() {
        return null;
    }

    @Override
    public void collapseAll() {

    }

    @Override
    public void clickitemCollection(CronoCollection cronoCollection) {
        // A folder tap in the grid drills down one level: the folder becomes current, is pushed
        // onto the breadcrumb, and back appears.
        cronoCollectionSelected = cronocollectionMapper.mapFromEntity(cronoCollection);
        showBack();
        collectionsListGuide.add(cronoCollection);
        loadResources();
    }

    private void showBack() {
        binding.fragmentLibraryImgToParentCollectionButton.setVisibility(View.VISIBLE);
        binding.fragmentLibraryLabelToParentCollectionLabel.setVisibility(View.VISIBLE);
        binding.fragmentLibraryLabelToParentCollectionLabel.setText(LanguageManager.sharedInstance().localize(R.string.back));
    }


    private void initListeners() {
        binding.fragmentLibraryImgToParentCollectionButton.setOnClickListener(view -> back());
    }

    private void back() {
        // Steps back one level. From [Root, A, B], indexToken is 2: A becomes current, B is
        // removed and back stays visible. From [Root, A], Root becomes current and back is hidden;
        // with one entry or none nothing happens.
        int indexToken = collectionsListGuide.size() - 1;

        CronoCollection cronoCollection;
        if (indexToken - 1 >= 0) {
            cronoCollection = collectionsListGuide.get(indexToken - 1);
            cronoCollectionSelected = cronocollectionMapper.mapFromEntity(cronoCollection);

            collectionsListGuide.remove(indexToken);

            loadResources();

            if ((indexToken - 1) == 0)
                hideBack();
        }
    }

    @Override
    public void select(CronoCollection cronoCollection) {
        // Tapping the breadcrumb entry already on screen does nothing.
        if (collectionsListGuide.get(collectionsListGuide.size() - 1).identification == cronoCollection.identification)
            return;

        ArrayList<CronoCollection> newCollectionsListGuide = new ArrayList<>();
        newCollectionsListGuide.addAll(collectionsListGuide);
        collectionsListGuide.clear();

        boolean end = false;
        // The guide is rebuilt up to and including the tapped entry, and the last entry is never
        // copied. From [Root, A, B, C], tapping A leaves [Root, A]; if the tapped entry is not
        // among the earlier ones, only the last entry is dropped.
        for (int i = 0; i < newCollectionsListGuide.size() - 1; i++) {
            if (!end) {
                collectionsListGuide.add(newCollectionsListGuide.get(i));
                if (newCollectionsListGuide.get(i).identification == cronoCollection.identification)
                    end = true;
            }
        }

        cronoCollectionSelected = cronocollectionMapper.mapFromEntity(cronoCollection);

        // Back is hidden once only the first level remains.
        if (collectionsListGuide.size() == 1)
            hideBack();

        loadResources();
    }
}
