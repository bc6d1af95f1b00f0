/*
 * Draws one list row for a download resource (title, type label, round icon, size, and a circular
 * progress bar with a cancel prompt) and turns taps into one of three actions. setResource stores
 * the resource and calls loadResourceState, which reads the shared ManagerSingleDownloads
 * singleton to decide what is visible. A tap cancels a running download, offers to start one, or
 * forwards the downloaded resource to the ClassHelperInterface. EventBus events arrive while the
 * view is attached and are posted to the UI thread; updateResource redraws only when the event's
 * resource id matches. Dialogs are shown through the helper's activity, with a plain AlertDialog
 * used if that show throws.
 */
package com.caltenor.multiui.views.common.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.synchronization.entities.processes.CronoSynchronizationUtil;
import com.caltenor.multiui.R;
import com.caltenor.multiui.managers.events.EventBusSingleDownload;
import com.caltenor.multiui.managers.events.EventBusSingleDownloadProgress;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.managers.synchManager.ManagerSingleDownloads;
import com.caltenor.multiui.utils.DownloadDialogUtils;
import com.caltenor.multiui.utils.Utils;
import com.caltenor.multiui.views.common.clases.ClassHelperInterface;
import com.caltenor.multiui.views.common.interfaces.CloseDialogListener;
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils;
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A row for one CronoResource showing its title, type, icon, size and single-download progress. It
 * registers itself with the default EventBus while it is attached to a window, and it redraws when
 * a download event names its resource.
 */
public class VerticalResourceView extends LinearLayout {

    ImageView ivRecurso;
    ImageView ivRecursoToDownload;
    TextView tvRecursoNombre;
    TextView tvTipoRecurso;
    ConstraintLayout rlRecurso;
    TextView tvResourceSize;
    TextView tvProgressDownload;
    TextView tvCancelarDescarga;
    CircularProgressBar circularProgressDownload;
    ConstraintLayout llRecursoTitulo;
    ConstraintLayout llCancelarDescarga;
    /**
     * Stored and returned through isResourceShared only; nothing in this class reads it to change
     * what is drawn.
     */
    public boolean resourceShared = false;
    CronoResource cronoResource;

    ClassHelperInterface classHelperInterface;
    private CloseDialogListener closeDialogListener;
    /**
     * Holds the status of the last EventBusSingleDownload received; this class writes it but never
     * reads it.
     */
    private int statusSelected;
    /**
     * Passed along with the resource to onElementClick when a downloaded resource is tapped.
     */
    private Object element;

    /**
     * Set only by the two-argument constructor; views built from XML keep the default of 0.
     */
    private int typeResourceList;
    /**
     * Tag for the first no-space GenericDialog; the tag on the next line is for the follow-up
     * dialog opened from its know-more button.
     */
    public static final String NO_SPACE_DIALOG_TAG = "noSpaceDialog";
    public static final String NO_SPACE_MORE_INFO_DIALOG_TAG = "noSpaceMoreInfoDialog";

    /**
     * This is the only constructor that takes the list type. The XML constructors below leave it
     * unset.
     */
    public VerticalResourceView(Context context, int typeResourceList) {
        super(context);
        this.typeResourceList = typeResourceList;
        init();
    }

    public VerticalResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalResourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor goes through here. The bus subscription is added in onAttachedToWindow and
     * removed in onDetachedFromWindow.
     */
    private void init() {
        // Inflating with this view as root adds the layout as its child, so the findViewById calls
        // below only work after this line has run.
        inflate(getContext(), R.layout.clase_proyecto_recurso_view, this);


        rlRecurso = findViewById(R.id.clase_proyecto_recurso_view__container__resource);
        tvRecursoNombre = findViewById(R.id.clase_proyecto_recurso_view__label__title);
        tvTipoRecurso = findViewById(R.id.clase_proyecto_recurso_view__label__type);
        ivRecurso = findViewById(R.id.clase_proyecto_recurso_view__img__icon);
        ivRecursoToDownload = findViewById(R.id.clase_proyecto_recurso_view__img__icon_pending);
        tvResourceSize = findViewById(R.id.clase_proyecto_recurso_view__label__size);
        tvProgressDownload = findViewById(R.id.clase_proyecto_recurso_view__label__downloaded);
        circularProgressDownload = findViewById(R.id.clase_proyecto_recurso_view__progress_indicator__downloaded);
        llCancelarDescarga = findViewById(R.id.clase_proyecto_recurso_view__container__cancel_download);
        llRecursoTitulo = findViewById(R.id.clase_proyecto_recurso_view__container__title);
        tvCancelarDescarga = findViewById(R.id.clase_proyecto_recurso_view__label__cancel_download);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // greenrobot EventBus throws if a subscriber is registered twice. The check lets the view
        // be detached and attached again, since onDetachedFromWindow unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setClassHelperInterface(ClassHelperInterface classHelperInterface) {
        this.classHelperInterface = classHelperInterface;
    }

    public void setElement(Object element) {
        this.element = element;
    }

    /**
     * Each call replaces the click listener. Any earlier listener and the resource it captured are
     * dropped, so the row always acts on the latest resource.
     */
    public void setResource(CronoResource resource) {
        this.cronoResource = resource;
        loadResourceState();

        rlRecurso.setOnClickListener( view -> {
            final ManagerSingleDownloads manager =  ManagerSingleDownloads.getShareInstance();

            // The order of checks matters. A resource that is still downloading gets the cancel
            // prompt before any downloaded check is made, and the download offer is only made for
            // resources not yet downloaded.
            if (manager.isResourceDownloading(resource.getIdentification())) { //Descargando recurso
                showCancelSingleDownloadDialog();
            } else if (!CronoSynchronizationUtil.isResourceDownloaded(resource)) { //Recurso para descargar
                downloadResource(resource);
            } else if(classHelperInterface != null) { // Recurso descargado
                // For format values 0 and 1, the hosting dialog or popup, where there is one, is
                // closed before the click is forwarded.
                if(closeDialogListener != null && (resource.getTypeFormatResourceFromMimeType() == 0 || 1 == resource.getTypeFormatResourceFromMimeType())){
                    closeDialogListener.closeDilaog();
                }
                classHelperInterface.onElementClick(resource, element);
            }
        });
    }

    public CronoResource getResource() {
        return this.cronoResource;
    }

    /**
     * Returns early without a helper because both dialog paths need its activity. That same check
     * is why the fallback below can call classHelperInterface without a null test.
     */
    private void downloadResource(CronoResource cronoResource){
        if(classHelperInterface == null) return;
        final GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_TO_DOWNLOAD));
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_QUESTION));
        dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES));
        dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO));
        dialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onAcceptClick() {
                // A return value of -4 is the one case that opens the no-space dialog. Any other
                // value is ignored here, and progress is redrawn later by bus events.
                if(-4 ==  ManagerSingleDownloads.getShareInstance().downloadResource(getContext(), cronoResource)) {
                    showNoSpaceDialog();
                }
            }

            @Override
            public void onCancelClick() {}
        });
        // If showing through the fragment manager throws, the same title, message and yes/no texts
        // are shown in an AlertDialog built from the generic_dialog layout.
        try {
            dialog.show(classHelperInterface.getActivity().getSupportFragmentManager(), "");
        } catch (Exception e){
            String message = LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_QUESTION);
            String title = LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_TO_DOWNLOAD);
            String acceptText = LanguageManager.sharedInstance().localize(R.string.YES);
            String cancelText = LanguageManager.sharedInstance().localize(R.string.NO);

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = classHelperInterface.getActivity().getLayoutInflater().inflate(R.layout.generic_dialog, null);
            builder.setView(view);

            final AlertDialog alertDialog = builder.create();
            // A transparent window background lets the inflated layout's own background stand in
            // for the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ));

            TextView tvMessage = view.findViewById(R.id.tvMessage);
            TextView tvTittle = view.findViewById(R.id.tvTittle);
            Button btCancel = view.findViewById(R.id.btCancelar);
            Button btAccept = view.findViewById(R.id.btAceptar);

            tvMessage.setText(message);
            tvTittle.setText(title);
            btCancel.setText(cancelText);
            btAccept.setText(acceptText);

            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            btAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This mirrors the GenericDialog accept path. The dialog is dismissed whatever
                    // the download call returns.
                    if(-4 ==  ManagerSingleDownloads.getShareInstance().downloadResource(getContext(), cronoResource)) {
                        showNoSpaceDialog();
                    }

                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
        }
    }

    /**
     * Only cancel text is set, labelled as know more. Its handler opens a second dialog with more
     * detail, under NO_SPACE_MORE_INFO_DIALOG_TAG.
     */
    private void showNoSpaceDialog() {
        final GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.INFORMATION));
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.downloadingsingleresource_mensaje_no_espacio_suficiente));
        dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.KNOW_MORE));
        dialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onAcceptClick() {}

            @Override
            public void onCancelClick() {
                GenericDialog dialog = new GenericDialog(false);
                dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.INFORMATION));
                dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.MEMORY_WARNING_CRITICAL_LOW));
                dialog.show(classHelperInterface.getActivity().getSupportFragmentManager(), NO_SPACE_MORE_INFO_DIALOG_TAG);
            }
        });
        try {
            dialog.show(classHelperInterface.getActivity().getSupportFragmentManager(), NO_SPACE_DIALOG_TAG);
        } catch (Exception e){
            // The fallback shows only the short no-space message with one accept button. It has no
            // know-more step.
            new AlertDialog.Builder(getContext())
                .setTitle(LanguageManager.sharedInstance().localize(R.string.INFORMATION))
                .setMessage(LanguageManager.sharedInstance().localize(R.string.downloadingsingleresource_mensaje_no_espacio_suficiente))
                .setPositiveButton(LanguageManager.sharedInstance().localize(R.string.ACCEPT), null)
                .show();
        }
    }

    /**
     * Needs cronoResource to be non-null, since its title is read at once. setResource and
     * updateResource both make sure of this before calling.
     */
    private void loadResourceState() {
        final ManagerSingleDownloads manager =  ManagerSingleDownloads.getShareInstance();

        tvRecursoNombre.setText(cronoResource.getTitle());
        tvCancelarDescarga.setText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_TITLE));

        // A null type makes getType().getType() throw. The catch turns that into an empty type
        // label instead of a crash.
        try {
            tvTipoRecurso.setText(cronoResource.getType().getType());
        }catch (Exception e){
            tvTipoRecurso.setText("");
        }

        Drawable downloadIcon = null;

        if(cronoResource.getType() != null) {
            try {
                downloadIcon = CronoUtils.getIconResourceRounded(getContext(), cronoResource.getType());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // The generic icon is requested first as a placeholder. A later Glide request into the
        // same ImageView replaces it, so the last request made wins.
        Glide.with(getContext())
                .load(R.drawable.image_resources_icon)
                .circleCrop()
                .into(ivRecurso);

        // Icon precedence is the rounded type drawable first, then a drawable looked up by the
        // type's innerNameIcon. Only a positive id is loaded, so the placeholder stays when the
        // lookup gives 0.
        if(downloadIcon != null) {
            Glide.with(getContext())
                    .load(downloadIcon)
                    .circleCrop()
                    .into(ivRecurso);
        } else if (cronoResource.getType() != null) {
            int resourceId = CronoUtils.getResourceId(getContext(), cronoResource.getType().innerNameIcon);
            if(resourceId > 0) {
                Glide.with(getContext())
                        .load(resourceId)
                        .circleCrop()
                        .into(ivRecurso);

            }
        }

        // A resource that is not available shows its human-readable size and the pending icon, and
        // its main image is cleared.
        if(!cronoResource.isAvailable()) {
            tvResourceSize.setText(Utils.getHumanReadableSize(cronoResource.getSize()));
            ivRecursoToDownload.setVisibility(View.VISIBLE);
            tvResourceSize.setVisibility(View.VISIBLE);
            ivRecurso.setImageDrawable(null);
            // Because && binds tighter than ||, this reads as (tablet and one of the first four
            // checks) or the last check. For example, a phone that passes only the last check
            // still gets the tablet color.
            if(ContextExtensionsKt.isTablet(getContext())
                && (ContextExtensionsKt.isFariasBrito(getContext())
                    || ContextExtensionsKt.isEducate(getContext())
                    || ContextExtensionsKt.isUNOi(getContext())
                    || ContextExtensionsKt.isKepler(getContext())
                )
                || ContextExtensionsKt.isCrescemos(getContext())
            ){
                setResourceNameAndTypeTextColor(R.color.resource_not_download_tablet);
            }else{
                setResourceNameAndTypeTextColor(R.color.resource_not_download);
            }
        }else {
            // For an available resource, the pending icon and size are hidden with GONE, and the
            // title is drawn in black.
            ivRecursoToDownload.setVisibility(View.GONE);
            tvResourceSize.setVisibility(View.GONE);
            setResourceNameAndTypeTextColor(R.color.black);
        }



        // A running download overrides the state set above. The size is hidden even for an
        // unavailable resource, and the cancel container replaces the title container.
        if(manager.isResourceDownloading(cronoResource.getIdentification())) { //Descargando uno
            circularProgressDownload.setVisibility(View.VISIBLE);
            tvProgressDownload.setVisibility(View.VISIBLE);
            llCancelarDescarga.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the title container's space, so the cancel container
            // can take its place without the row changing size.
            llRecursoTitulo.setVisibility(View.INVISIBLE);
            tvResourceSize.setVisibility(View.GONE);

            // The percent comes from the manager as a whole, not from this resource. The cast
            // truncates, so 42.7 is shown as "42 %".
            final float percent = manager.getActualPercentDownload();
            circularProgressDownload.setProgress(percent);
            tvProgressDownload.setText((int)percent + " %");

        } else { //No esta descargando
            circularProgressDownload.setVisibility(View.INVISIBLE);
            tvProgressDownload.setVisibility(View.INVISIBLE);
            llCancelarDescarga.setVisibility(View.INVISIBLE);
            llRecursoTitulo.setVisibility(View.VISIBLE);

            // When no download is running, the rounded type icon is requested again. That makes it
            // the last load into ivRecurso on this path.
            if(cronoResource.getType() != null) {
                try {
                    final Drawable downloadIconResource = CronoUtils.getIconResourceRounded(getContext(), cronoResource.getType());
                    if(downloadIconResource != null) {
                        Glide.with(getContext())
                                .load(downloadIconResource)
                                .circleCrop()
                                .into(ivRecurso);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }


            }
        }
    }

    /**
     * Despite the method name, only the title's color is changed; the type label keeps its color.
     * The argument is a color resource id, resolved through getSafeColor.
     */
    private void setResourceNameAndTypeTextColor(int resource) {
        tvRecursoNombre.setTextColor(ContextExtensionsKt.getSafeColor(getContext(), resource));
    }

    /**
     * The incoming resource is used only for its id, and it must not be null. The redraw uses this
     * view's stored resource, and events for other resources are ignored.
     */
    public void updateResource(CronoResource resource){
        if(cronoResource != null && cronoResource.getIdentification() == resource.getIdentification()){
            loadResourceState();
        }
    }

    /**
     * Accepting calls cancelAllDownloads, which stops every single download in the manager, not
     * just this row's. The row is then redrawn at once.
     */
    private void showCancelSingleDownloadDialog() {
        final GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_TITLE));
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_QUESTION));
        dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES));
        dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO));
        dialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onAcceptClick() {
                ManagerSingleDownloads.getShareInstance().cancelAllDownloads();
                VerticalResourceView.this.loadResourceState();
            }

            @Override
            public void onCancelClick() {}
        });
        try {
            // With no helper or no activity, nothing is shown and the fallback dialog is not
            // reached either.
            FragmentActivity activity = classHelperInterface != null ? classHelperInterface.getActivity() : null;
            if(activity != null){
                dialog.show(activity.getSupportFragmentManager(), "downloadCancelDialog");
            }
        }catch (Exception e){
            String message = LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_QUESTION);
            String title = LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_TITLE);
            String acceptText = LanguageManager.sharedInstance().localize(R.string.YES);
            String cancelText = LanguageManager.sharedInstance().localize(R.string.NO);

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = classHelperInterface.getActivity().getLayoutInflater().inflate(R.layout.generic_dialog, null);
            builder.setView(view);

            final AlertDialog cancelDialog = builder.create();
            cancelDialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ));

            TextView tvMessage = view.findViewById(R.id.tvMessage);
            TextView tvTittle = view.findViewById(R.id.tvTittle);
            Button btCancel = view.findViewById(R.id.btCancelar);
            Button btAccept = view.findViewById(R.id.btAceptar);

            tvMessage.setText(message);
            tvTittle.setText(title);
            btCancel.setText(cancelText);
            btAccept.setText(acceptText);

            btCancel.setOnClickListener(view1 -> {
                cancelDialog.dismiss();
            });

            btAccept.setOnClickListener(view1 -> {
                // Does the same as the GenericDialog accept path: cancel all downloads, redraw
                // this row, then close the prompt.
                ManagerSingleDownloads.getShareInstance().cancelAllDownloads();
                loadResourceState();
                cancelDialog.dismiss();
            });

            cancelDialog.show();
        }
    }

    //EVENT_BUS
    @Subscribe
    public void onEvent(EventBusSingleDownloadProgress eventBusSingleDownloadProgress)
    {
        ((Activity)getContext()).runOnUiThread(() -> {
            // A @Subscribe method with no thread mode runs on whatever thread posted the event.
            // The UI work is therefore posted through the activity, which requires the view's
            // context to be an Activity.
            updateResource(eventBusSingleDownloadProgress.actualResourceDownloading);
        });
    }

    /**
     * Handles the download status events. Like the progress handler, it casts the context, here to
     * Activity and then to FragmentActivity, so a row built with any other context fails on the
     * first event.
     */
    @Subscribe
    public void onEvent(EventBusSingleDownload eventBusSingleDownload) {
        // The status is copied to a field before posting; the posted block reads the event's own
        // status, so a later event cannot change what this block sees.
        statusSelected = eventBusSingleDownload.status;
        ((Activity)getContext()).runOnUiThread(() -> {
            // Status 0 is the only value that shows the error toast. Every status then redraws the
            // matching row.
            if(eventBusSingleDownload.status == 0) {
                DialogUtils.showToast(getContext(), LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR), DialogUtils.ToastType.Error);
            }
            // Passes the hosting activity to DownloadDialogUtils each time a status event arrives,
            // before the row is redrawn.
            DownloadDialogUtils.Companion.hasOpenedDialogs((FragmentActivity) getContext());

            updateResource(eventBusSingleDownload.actualResourceDownloading);
        });
    }

    public boolean isResourceShared() {
        return resourceShared;
    }

    public void setResourceShared(boolean resourceShared) {
        this.resourceShared = resourceShared;
    }

    /**
     * The listener is only used when a downloaded resource of format 0 or 1 is tapped.
     */
    public void setListener(CloseDialogListener listener) {
        closeDialogListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so a detached row stops getting
        // events. Attaching it again registers it afresh.
        EventBus.getDefault().unregister(this);
    }
}
