/*
 * Shows one resource as a tappable row whose look depends on whether the file is downloaded,
 * downloading or pending. A tap takes one of three paths: cancel a running single download, ask to
 * start one, or hand the resource to the helper for opening. loadResourceState rebuilds every
 * label, icon and visibility from ManagerSingleDownloads and CronoSynchronizationUtil, so it is
 * the single source of the row's appearance. setResource must run before updateResource has any
 * effect. Download progress and completion events are posted to the UI thread before the row is
 * refreshed.
 */
package com.caltenor.multiui.views.common.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.synchronization.entities.processes.CronoSynchronizationUtil;
import com.caltenor.multiui.R;
import com.caltenor.multiui.databinding.ClaseActividadDetalleRecursoViewBinding;
import com.caltenor.multiui.managers.events.EventBusSingleDownload;
import com.caltenor.multiui.managers.events.EventBusSingleDownloadProgress;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.managers.synchManager.ManagerSingleDownloads;
import com.caltenor.multiui.utils.DownloadDialogUtils;
import com.caltenor.multiui.views.common.clases.ClassHelperInterface;
import com.caltenor.multiui.views.common.interfaces.CloseDialogListener;
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils;
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Row view for one CronoResource that shows title, icon, size and single-download progress. While
 * it is attached to a window it is registered on the default EventBus, so it reacts to download
 * events for its resource.
 */
public class HorizontalRecursoView extends LinearLayout {

    /**
     * Stays null until setResource is called; until then updateResource ignores every event.
     */
    CronoResource cronoResource;
    /**
     * Supplies the activity for dialogs and receives clicks on downloaded resources, so it must be
     * set before the row is tapped.
     */
    ClassHelperInterface classHelperInterface;
    /**
     * Handed back unchanged to onElementClick together with the resource.
     */
    Object element;

    /**
     * Used to close the hosting dialog after a downloaded resource with format code 0 or 1 is
     * opened.
     */
    private CloseDialogListener closeDialogListener;

    private ClaseActividadDetalleRecursoViewBinding binding = null;
    /**
     * Only the value 1 is checked, and it makes downloaded titles white instead of black; only the
     * two-argument constructor sets it, so the others leave it at 0.
     */
    private int typeResourceList;
    private int statusSelected;

    public HorizontalRecursoView(Context context, int type) {
        super(context);
        typeResourceList = type;
        init();
    }

    public HorizontalRecursoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalRecursoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Passing this view as parent with attachToRoot true adds the layout as a child, so the
     * binding fields are ready for every later call.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(
                getContext()
        );
        binding = ClaseActividadDetalleRecursoViewBinding.inflate(inflater, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard avoids the exception EventBus throws when the same subscriber is registered
        // twice, for example after a re-attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops bus events from reaching a row that is no longer on screen
        // and drops the bus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void setClassHelperInterface(ClassHelperInterface classHelperInterface) {
        this.classHelperInterface = classHelperInterface;
    }

    /**
     * Takes an already resolved color int, unlike setResourceNameAndTypeTextColor which takes a
     * resource id; a later loadResourceState can overwrite it.
     */
    public void setTextResourceName(int color) {
        if (binding != null) {
            binding.claseProyectoRecursoViewLabelTitle.setTextColor(color);
        }
    }

    /**
     * The state is drawn first, then the click handler is installed; the handler captures the
     * resource passed here rather than reading the field.
     */
    public void setResource(CronoResource resource) {
        this.cronoResource = resource;
        loadResourceState();
        if (binding != null) {
            binding.claseProyectoRecursoViewContainerResource.setOnClickListener(view -> {
                ManagerSingleDownloads shareInstance = ManagerSingleDownloads.getShareInstance();
                // Checked in order: a running download comes first, so tapping during a download
                // always offers to cancel rather than open.
                if (shareInstance.isResourceDownloading(resource.getIdentification())) {
                    showCancelSingleDownloadDialog();
                } else if (!CronoSynchronizationUtil.isResourceDownloaded(resource)) {
                    downloadResource(resource);
                } else {
                    classHelperInterface.onElementClick(resource, element);
                    // Format codes 0 and 1 also close the hosting dialog after the click is
                    // delivered; any other format leaves it open.
                    if(resource.getTypeFormatResourceFromMimeType() == 0 || 1 == resource.getTypeFormatResourceFromMimeType()) {
                        closeDialogListener.closeDilaog();
                    }
                }
            });
        }
    }

    /**
     * Only accepting the confirmation starts the download; its progress then comes back through
     * the event handlers below.
     */
    private void downloadResource(CronoResource cronoResource) {
        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_TO_DOWNLOAD));
        genericDialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_QUESTION));
        genericDialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES));
        genericDialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO));
        genericDialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onAcceptClick() {
                ManagerSingleDownloads.getShareInstance().downloadResource(getContext(), cronoResource);
            }

            @Override
            public void onCancelClick() {
            }
        });
        genericDialog.show(classHelperInterface.getActivity().getSupportFragmentManager(), "");
    }

    private void loadResourceState() {
        if (binding != null) {
            ManagerSingleDownloads shareInstance = ManagerSingleDownloads.getShareInstance();
            binding.claseProyectoRecursoViewLabelTitle.setText(cronoResource.getTitle());
            binding.claseProyectoRecursoViewLabelCancelDownload.setText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_TITLE));
            Drawable drawable = null;
            // A failed icon lookup is logged and leaves drawable null.
            try {
                drawable = CronoUtils.getIconResource(getContext(), cronoResource.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The generic icon is loaded first and replaced only when a type icon was found, so a
            // failed lookup still shows an icon.
            Glide.with(getContext())
                    .load(R.drawable.image_resources_icon)
                    .circleCrop()
                    .into(binding.claseProyectoRecursoViewImgIcon);
            if (drawable != null) {
                Glide.with(getContext())
                        .load(drawable)
                        .circleCrop()
                        .into(binding.claseProyectoRecursoViewImgIcon);
            }
            // Pending rows show the size in readable units, which byteCountToDisplaySize rounds
            // down, e.g. 1536000 bytes is 1.46 MB and shows as "1 MB".
            if (!CronoSynchronizationUtil.isResourceDownloaded(cronoResource)) {
                binding.claseProyectoRecursoViewLabelSize.setText(FileUtils.byteCountToDisplaySize(cronoResource.getSize()));
                binding.claseProyectoRecursoViewImgIconPending.setVisibility(View.VISIBLE);
                binding.claseProyectoRecursoViewLabelSize.setVisibility(View.VISIBLE);
                // On tablets a fixed group of context checks selects a separate not-downloaded
                // color; phones and other tablets use the default one.
                if (ContextExtensionsKt.isTablet(getContext())) {
                    if (ContextExtensionsKt.isFariasBrito(getContext()) || ContextExtensionsKt.isEducate(getContext()) || ContextExtensionsKt.isUNOi(getContext()) || ContextExtensionsKt.isKepler(getContext()) || ContextExtensionsKt.isCrescemos(getContext())) {
                        setResourceNameAndTypeTextColor(R.color.resource_not_download_tablet);
                    } else {
                        setResourceNameAndTypeTextColor(R.color.resource_not_download);
                    }
                } else {
                    setResourceNameAndTypeTextColor(R.color.resource_not_download);
                }
            } else {
                binding.claseProyectoRecursoViewLabelSize.setVisibility(View.GONE);
                binding.claseProyectoRecursoViewImgIconPending.setVisibility(View.GONE);
                if (this.typeResourceList == 1) {
                    setResourceNameAndTypeTextColor(R.color.white);
                } else {
                    setResourceNameAndTypeTextColor(R.color.black);
                }

            }
            // This block runs after the size block, so for a downloading resource it hides the
            // size again and swaps the title for the progress bar and cancel control.
            if (shareInstance.isResourceDownloading(cronoResource.getIdentification())) {
                binding.claseProyectoRecursoViewProgressIndicatorDownloaded.setVisibility(View.VISIBLE);
                binding.claseProyectoRecursoViewLabelDownloaded.setVisibility(View.VISIBLE);
                binding.claseProyectoRecursoViewContainerCancelDownload.setVisibility(View.VISIBLE);
                binding.claseProyectoRecursoViewLabelTitle.setVisibility(View.INVISIBLE);
                binding.claseProyectoRecursoViewLabelSize.setVisibility(View.GONE);
                // The percentage is the manager's current download figure, and the label truncates
                // it, e.g. 42.8 shows as "42 %".
                float percentage = shareInstance.getActualPercentDownload();
                binding.claseProyectoRecursoViewProgressIndicatorDownloaded.setProgress(percentage);
                binding.claseProyectoRecursoViewLabelDownloaded.setText(((int) percentage) + " %");
            } else {
                binding.claseProyectoRecursoViewProgressIndicatorDownloaded.setVisibility(View.INVISIBLE);
                binding.claseProyectoRecursoViewLabelDownloaded.setVisibility(View.INVISIBLE);
                binding.claseProyectoRecursoViewContainerCancelDownload.setVisibility(View.INVISIBLE);
                binding.claseProyectoRecursoViewLabelTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resolves the color resource id through getSafeColor before applying it to the title.
     */
    private void setResourceNameAndTypeTextColor(int colorResourceId) {
        if (binding != null) {
            binding.claseProyectoRecursoViewLabelTitle.setTextColor(ContextExtensionsKt.getSafeColor(getContext(), colorResourceId));
        }
    }

    /**
     * Refreshes only when the event's resource has the same identification as the shown one; the
     * passed object itself is not stored.
     */
    public void updateResource(CronoResource resource) {
        if (this.cronoResource != null && this.cronoResource.getIdentification() == resource.getIdentification()) {
            loadResourceState();
        }
    }

    /**
     * Accepting cancels every single download in the manager, not only this row's, and then
     * redraws this row at once.
     */
    private void showCancelSingleDownloadDialog() {
        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_TITLE));
        genericDialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_QUESTION));
        genericDialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES));
        genericDialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO));
        genericDialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onAcceptClick() {
                ManagerSingleDownloads.getShareInstance().cancelAllDownloads();
                loadResourceState();
            }

            @Override
            public void onCancelClick() {
            }
        });
        // When the helper has no activity, no dialog is shown and the tap has no effect.
        if (classHelperInterface.getActivity() != null) {
            genericDialog.show(classHelperInterface.getActivity().getSupportFragmentManager(), "downloadCancelDialog");
        }

    }


    public void setElement(Object element) {
        this.element = element;
    }

    /**
     * Every registered row receives each progress event, and updateResource discards the ones for
     * other resources; the context must be an Activity for the UI-thread hop.
     */
    @Subscribe
    public void onEvent(EventBusSingleDownloadProgress event) {
        ((Activity) getContext()).runOnUiThread(() -> updateResource(event.actualResourceDownloading));
    }

    @Subscribe
    public void onEvent(EventBusSingleDownload event) {
        this.statusSelected = event.status;
        ((Activity) getContext()).runOnUiThread(() -> {
            // Status 0 shows an error toast before the row refreshes; any other status only
            // refreshes it.
            if (event.status == 0) {
                DialogUtils.showToast(getContext(), LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR), DialogUtils.ToastType.Error);
            }
            // Here the context must be a FragmentActivity, a stricter requirement than the
            // Activity cast used for the UI-thread hop.
            DownloadDialogUtils.Companion.hasOpenedDialogs((FragmentActivity) getContext());
            updateResource(event.actualResourceDownloading);
        });
    }

    /**
     * Must be set before a downloaded resource with format code 0 or 1 is tapped.
     */
    public void setListener(CloseDialogListener closeDialogListener) {
        this.closeDialogListener = closeDialogListener;
    }

}
