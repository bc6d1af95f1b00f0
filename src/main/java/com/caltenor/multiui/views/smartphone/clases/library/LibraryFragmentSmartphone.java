/*
 * Shows the selected class's library collections as a checkable filter list and a list of the
 * collections currently chosen. onCreateView registers with EventBus, builds the filter ListView,
 * loads the collections with an "all" entry of identification -1 in front, selects everything and
 * may open a resource given by idResourceQR. Filter checks come back through
 * onCheckedFilterCollection into selectCronoCollection, which sets selection flags on the shared
 * cronoCollectionsFullList, and loadCollections rebuilds the visible list from those flags. The
 * selected class lives in a static field that setSelectedClass or onNewClassSelected fills.
 * activar may run before or after the view exists, because a pending flag defers it.
 */
package com.caltenor.multiui.views.smartphone.clases.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.multiui.R;
import com.caltenor.multiui.databinding.FragmentBibliotecaSmartphoneBinding;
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
import com.caltenor.multiui.views.smartphone.SmartphoneActivity;
import com.caltenor.multiui.views.smartphone.clases.ClaseSmartphoneInterface;
import com.caltenor.multiui.views.smartphone.clases.ISetSmartphoneClass;
import com.caltenor.multiui.views.smartphone.clases.library.contract.IOnInteractionCheckFilterCollection;
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 * Fragment showing the library collections of the selected class on smartphones
 * </p>
 *
 * @see Fragment
 */
public class LibraryFragmentSmartphone extends Fragment implements IOnInteractionCheckFilterCollection, ClassSectionListener, ClassHelperInterface, ISetSmartphoneClass {
    /**
     * Static, so it is shared by every instance of this fragment: setting it through one instance
     * changes what all others read via getCronoClassSelected.
     */
    private static CronoClass cronoClassSelected;
    ArrayList<LibraryViewSmartphone> libraryViewSmartphoneList = new ArrayList<>();
    /**
     * Copy of the class's collections made in setSelectedClass; clickElement searches it for the
     * resource named by idResourceQR.
     */
    List<CronoCollection> cronoCollectionList = new ArrayList<>();
    /**
     * Holds the collection filter adapter and is handed to the parent screen through cargarFiltro
     * in activar.
     */
    public ListView filterList;
    private ClaseSmartphoneInterface claseSmartphoneInterface;
    /**
     * Set at the end of onCreateView; activar checks it to know whether the filter list can be
     * handed over yet.
     */
    private boolean iniciado = false;
    /**
     * Records an activar call made before the view existed, so onCreateView can repeat it once
     * ready.
     */
    private boolean activadoPendiente = false;
    private FragmentBibliotecaSmartphoneBinding binding = null;
    /**
     * The "all" entry taken from the full list; it carries identification -1, which
     * selectCronoCollection and loadCollections treat specially.
     */
    private CronoCollectionModelView cronoCollectionTodas;
    private ArrayList<CronoCollection> cronoCollections;
    /**
     * Shared by the filter adapter and loadCollections; the selection flags on its elements are
     * the only record of what is chosen.
     */
    private List<CronoCollectionModelView> cronoCollectionsFullList;
    /**
     * Adapter of Library List
     */
    private LibraryAdapterSmartphone libraryListAdapter;

    /**
     * Adapters for filters
     */
    private LibraryCollectionListAdapterSmartphone libraryCollectionListAdapterSmartphone;

    /**
     * Last status received from a download event; only written in onEvent.
     */
    private int statusSelected;
    private final ResourcesUtils resourcesUtils = new ResourcesUtils();
    /**
     * Set from outside before the view is created; clickElement parses it as a long resource
     * identification.
     */
    public String idResourceQR = null;

    private CronoCollectionMapper mapper = CronoCollectionMapper.Factory.getInstance();
    private CronoCollectionModelViewManager collectionManager = CronoCollectionModelViewManager.Factory.getInstance();

    public static LibraryFragmentSmartphone newInstance() {
        LibraryFragmentSmartphone fragment = new LibraryFragmentSmartphone();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus registration here is paired with the unregister in onDestroyView, so events are
        // received only while a view exists.
        binding = FragmentBibliotecaSmartphoneBinding.inflate(inflater, container, false);

        EventBus.getDefault().register(this);

        // Built before loadCronoCollectionsInit, because that method sets the filter adapter on
        // it.
        filterList = new ListView(getContext());
        filterList.setDivider(null);

        loadCronoCollectionsInit();
        // After loadCronoCollectionsInit every flag is true, so with an adapter present the "all"
        // entry keeps everything selected and fills the list; without an adapter the other branch
        // inverts the flag and every flag turns false, showing the empty view.
        selectCronoCollection(cronoCollectionTodas);

        // Runs after the collections are loaded so the QR resource can be opened straight away.
        if (idResourceQR != null) {
            clickElement();
        }
        iniciado = true;
        if (activadoPendiente) {
            activar();
        }
        return binding.getRoot();
    }

    private void loadCronoCollectionsInit() {
        CronoCollectionModelView cronoCollectionModelView = new CronoCollectionModelView();
        cronoCollectionModelView.setIdentification(-1L); // identification of the "all" entry
        cronoCollectionModelView.setTitle(LanguageManager.sharedInstance().localize(R.string.ALL));
        // Rebuilt on each call with the "all" entry added first, ahead of the class's own
        // collections.
        cronoCollections = new ArrayList<>();
        cronoCollections.add(mapper.mapToEntity(cronoCollectionModelView));

        // With no class selected the call throws; the exception is only recorded and the list
        // keeps just the "all" entry.
        try {
            cronoCollections.addAll(cronoClassSelected.getLibraryCollections());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Built only when no list exists; onNewClassSelected clears it so the new class's
        // collections are loaded, other calls keep it and only reset the selection flags.
        if (cronoCollectionsFullList == null) {
            cronoCollectionsFullList = collectionManager.getFullList(collectionManager.getViewListFromEntityList(cronoCollections));
            cronoCollectionTodas = cronoCollectionsFullList.get(0);
        }

        // Every flag is set true on each call, also when the list is reused, so the filter
        // restarts fully checked.
        for (CronoCollectionModelView collectionModelView : cronoCollectionsFullList) {
            collectionModelView.setSelected(true);
        }

        // Without an activity no adapter is built, which later sends selectCronoCollection down
        // its null-adapter branch.
        if (getActivity() != null) {
            libraryCollectionListAdapterSmartphone = new LibraryCollectionListAdapterSmartphone(getActivity(), cronoCollectionsFullList, this);
            filterList.setAdapter(libraryCollectionListAdapterSmartphone);
        }
    }

    /**
     * Needs setSmartphoneClassInterface to have been called first; it passes the filter list and
     * its localized title to the parent.
     */
    public void activar() {
        if (iniciado) {
            claseSmartphoneInterface.cargarFiltro(filterList);
            claseSmartphoneInterface.setTextFilter(LanguageManager.sharedInstance().localize(R.string.filter_right_smartphone_library));
            activadoPendiente = false;
        } else activadoPendiente = true;
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter makes the next loadCollections build a new one for the new
        // RecyclerView after the view is recreated.
        binding = null;
        libraryListAdapter = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SmartphoneActivity) getActivity()).showFinder(true);
    }

    /**
     * The "all" entry applies its own flag to every collection; any other entry selects itself and
     * its descendants and clears the rest. Example: choosing A with child B leaves A and B true
     * and every other entry, "all" included, false.
     */
    public void selectCronoCollection(CronoCollectionModelView cronoCollectionSelected) {
        if (libraryCollectionListAdapterSmartphone == null) {
            if (cronoCollectionSelected.getIdentification() == -1) {
                setSelectAllCronoObject(!cronoCollectionSelected.isSelected());
                loadCollections();
            }
            return;
        }
        if (cronoCollectionSelected.getIdentification() == -1) {
            setSelectAllCronoObject(cronoCollectionSelected.isSelected());
            libraryCollectionListAdapterSmartphone.notifyDataSetChanged();
            loadCollections();
            return;
        }
        for (CronoCollectionModelView cronoCollection : cronoCollectionsFullList) {
            cronoCollection.setSelected(isSelectedOrChild(cronoCollectionSelected, cronoCollection));
        }
        libraryCollectionListAdapterSmartphone.notifyDataSetChanged();
        loadCollections();
    }

    /**
     * Tells whether the given collection is the selected one or one of its descendants.
     */
    private boolean isSelectedOrChild(CronoCollectionModelView cronoCollectionSelected, CronoCollectionModelView cronoCollection) {
        // Depth-first search through the selected entry's children by equals; once a match is
        // found the || stops further recursion for the remaining children.
        boolean isSelectedOrChild = false;
        List<CronoCollectionModelView> collections = cronoCollectionSelected.getCollections();
        if (cronoCollectionSelected.equals(cronoCollection)) {
            isSelectedOrChild = true;
        } else if (collections.size() > 0) {
            for (CronoCollectionModelView cronoCollectionChild : collections) {
                isSelectedOrChild = isSelectedOrChild || isSelectedOrChild(cronoCollectionChild, cronoCollection);
            }
        }
        return isSelectedOrChild;
    }

    /**
     * Collects the selected entries except "all" and toggles between the list and the empty panel;
     * binding must be non-null when this runs.
     */
    private void loadCollections() {
        ArrayList<CronoCollectionModelView> librariesSelected = new ArrayList<>();
        for (CronoCollectionModelView cronoCollectionModelView : cronoCollectionsFullList) {
            if (cronoCollectionModelView.getIdentification() != -1 && cronoCollectionModelView.isSelected()) {
                librariesSelected.add(cronoCollectionModelView);
            }
        }
        if (librariesSelected.size() <= 0) {
            binding.rlSinBibliotecas.setVisibility(View.VISIBLE);
            binding.rvLibraries.setVisibility(View.GONE);
        } else {
            binding.rlSinBibliotecas.setVisibility(View.GONE);
            binding.rvLibraries.setVisibility(View.VISIBLE);
            // The adapter is built once per view; later calls only refresh its items.
            if (libraryListAdapter == null && getContext() != null) {
                libraryListAdapter = new LibraryAdapterSmartphone(librariesSelected, this, getContext());
                binding.rvLibraries.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.rvLibraries.setAdapter(libraryListAdapter);
            } else {
                libraryListAdapter.refreshItems(librariesSelected);
            }
        }
    }

    private void setSelectAllCronoObject(boolean select) {
        for (CronoCollectionModelView cronoCollection : cronoCollectionsFullList) {
            cronoCollection.setSelected(select);
        }
    }

    @Override
    public void onNewClassSelected(CronoClass selectedCronoClass) {
        setSelectedClass(selectedCronoClass);

        cronoCollectionsFullList = null;
        this.loadCronoCollectionsInit();
        if (binding != null) {
            this.loadCollections();
        }
    }

    @Override
    public void collapseAll() {

    }


    @Override
    public CronoSubject getCronoSubjectSelected() {
        return null;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(EventBusSingleDownload eventBusSingleDownload) {
        // Events may arrive off the UI thread, so the toast and dialog check are posted to it; the
        // activity is checked again inside because the fragment may detach before the post runs.
        statusSelected = eventBusSingleDownload.status;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (getActivity() == null) return;
                // status 0: the file could not be downloaded
                if (eventBusSingleDownload.status == 0) {
                    DialogUtils.showToast(getActivity(), LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR), DialogUtils.ToastType.Error);
                }
                //!\\ compruebo que no hay ningun dialog abierto
                DownloadDialogUtils.Companion.hasOpenedDialogs(requireActivity());
            });
        }
    }

    private void clickElement() {
        // Every resource of every collection is compared, and each match is opened with a new
        // empty CronoProject as its part; a non-numeric idResourceQR makes Long.parseLong throw.
        for (CronoCollection c : cronoCollectionList) {
            for (CronoResource cronoResource : c.getResources()) {
                if (cronoResource.getIdentification() == Long.parseLong(idResourceQR)) {
                    onElementClick(cronoResource, new CronoProject());
                }
            }
        }
    }

    /**
     * <p>
     * Opens a clicked resource: office documents are opened directly,
     * any other resource is passed on to the activity
     * </p>
     *
     * @param element the clicked element
     * @param part    the element it belongs to
     */
    @Override
    public void onElementClick(Object element, Object part) {
        // Non-resource elements, an activity that is not an ElementClickListener and unavailable
        // resources are all ignored; a usage stat is tracked before opening.
        if (element instanceof CronoResource && getActivity() instanceof ElementClickListener) {
            CronoResource cronoResource = (CronoResource) element;
            if (cronoResource.isAvailable()) {
                String message = CronoManagerStats.sharedInstance().formatMessage("Biblioteca", "/AccesoARecursoDeBiblioteca", cronoResource.getTitle(), true);
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(message);

                int typeFormat = cronoResource.getTypeFormatResourceFromMimeType();
                // These three format codes are opened through ResourcesUtils; all other codes go
                // to the activity.
                if (9 == typeFormat || 10 == typeFormat || 11 == typeFormat) {
                    resourcesUtils.openWordFormatTypeFile(cronoResource, getContext());
                } else {
                    ((ElementClickListener) getActivity()).onElementClick(element, part);
                }
            }
        }
    }

    @Override
    public CronoClass getCronoClassSelected() {
        return cronoClassSelected;
    }

    @Override
    public void setSelectedClass(CronoClass cronoClass) {
        // A null class keeps the previous cronoCollectionList, while the static field still
        // becomes null.
        cronoClassSelected = cronoClass;

        if (cronoClassSelected != null) {
            this.cronoCollectionList = CronoCollection.cloneCronoCollectionList(cronoClassSelected.getLibraryCollections());
        }
    }

    @Override
    public void setSmartphoneClassInterface(ClaseSmartphoneInterface clasefragment) {
        this.claseSmartphoneInterface = clasefragment;

    }

    @Override
    public void onCheckedFilterCollection(int position, List<CronoCollectionModelView> cronoCollectionFullList) {
        // The position indexes the list passed in; a null list is ignored.
        if (cronoCollectionFullList != null) {
            selectCronoCollection(cronoCollectionFullList.get(position));
        }
    }

    public void setClaseSmartphoneInterface(ClaseSmartphoneInterface claseSmartphoneInterface) {
    }
}
