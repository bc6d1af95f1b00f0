/*
 * Builds the smartphone dashboard screen: a styled greeting with the user's name and photo, a
 * camera entry chosen by back-camera presence and a configuration flag, and a wrapping grid of the
 * user's classes. Clicks are forwarded to the host activity through SmartphoneActivityInterface,
 * which is captured in onAttach, and the settings tap goes to the SetOnClickMenuSettings handed in
 * through setInterfaceListener. The lifecycle order matters: onCreateView inflates the binding,
 * asks for permissions and fills the texts, onViewCreated resolves the view model and wires the
 * listeners, and onResume re-applies the cached class list. setClasses can arrive at any time, so
 * it caches the list and posts its view work to the UI thread.
 */
package com.caltenor.multiui.views.smartphone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.caltenor.common.constants.ScreenConstants;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.AnalyticsManager;
import com.caltenor.multiui.databinding.FragmentSmartphoneBinding;
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.utils.CameraUtils;
import com.caltenor.multiui.utils.Utils;
import com.caltenor.multiui.views.smartphone.clases.SetOnClickMenuSettings;
import com.caltenor.multiui.views.smartphone.clases.menu.ClassDashboardSmartphoneAdapter;
import com.caltenor.multiui.views.smartphone.clases.menu.IOnClickItemClass;
import com.caltenor.multiui.views.smartphone.viewmodel.SmartphoneViewModel;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SmartphoneActivityFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SmartphoneActivityFragment extends Fragment implements IOnClickItemClass {

    private static final String SANS_SERIF = "sans-serif";
    private static final String SANS_SERIF_BOLD = "sans-serif-bold";
    /**
     * Start index for the greeting spans, which always begin at the first character.
     */
    private static final int START_SPAN = 0;
    /**
     * Receives every click except settings, and stays null unless the attached context implements
     * SmartphoneActivityInterface.
     */
    private SmartphoneActivityInterface mListener;
    private SmartphoneViewModel smartphoneViewModel;
    private FragmentSmartphoneBinding binding = null;
    /**
     * Last list given to setClasses, kept even while no view exists, so onResume can rebuild the
     * grid and the classes button can choose between the warning dialog and the visibility toggle.
     */
    private List<CronoClass> classes;
    /**
     * Only the settings button uses it, so setInterfaceListener has to be called before the user
     * can tap settings.
     */
    SetOnClickMenuSettings setOnClickMenuSettings;

    public SmartphoneActivityFragment() {
        // Mandatory empty constructor
    }

    public static SmartphoneActivityFragment newInstance() {
        return new SmartphoneActivityFragment();
    }

    public void setInterfaceListener(SetOnClickMenuSettings setOnClickMenuSettings){
        this.setOnClickMenuSettings = setOnClickMenuSettings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here and set to null in onDestroyView. Code running later has to
        // check it for null, as setClasses does.
        binding = FragmentSmartphoneBinding.inflate(inflater, container, false);
        // Both calls come after inflation because loadValues writes into the binding's views.
        requestPermissions();
        loadValues();
        // Three outcomes: with no back camera the group is hidden; with the flag on it keeps its
        // camera label; with the flag off it is relabelled as QR and given the QR icon, which
        // matches the camera click handler below.
        if(!CameraUtils.isBackCameraAvailable(getContext())){
            binding.smartphoneGroupCamera.setVisibility(View.GONE);
        }else {
            if(CronoConfigurationCaltenor.sharedInstance().getRaAvailable()){
                binding.smartphoneGroupCamera.setVisibility(View.VISIBLE);
                binding.smartphoneLabelCamera.setText(LanguageManager.sharedInstance().localize(R.string.ml_menu_left_camera_option));

            }else {
                binding.smartphoneGroupCamera.setVisibility(View.VISIBLE);
                binding.smartphoneLabelCamera.setText(LanguageManager.sharedInstance().localize(R.string.BIDI));
                binding.smartphoneImgCamera.setImageResource(R.drawable.menu_btn_qr);
            }
        }


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is resolved from Koin before the listeners are set, and the block posted
        // by setClasses also uses it.
        initiViewModel();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        binding = null; // limpia binding
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the class and method names taken from the current stack trace together with the
        // Dashboard screen constant, then reports the same screen to analytics.
        CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(),
                Thread.currentThread().getStackTrace()[2].getMethodName(),
                ScreenConstants.Dashboard);
        AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Dashboard);
        // Assumes the host is a SmartphoneActivity. Re-applying the cached classes rebuilds the
        // grid when the view has been created again.
        if (getActivity() != null) {
            ((SmartphoneActivity) getActivity()).showFinder(true);
            if(classes != null)setClasses(classes);
        }
    }

    @SuppressLint("SetTextI18n")
    public void loadValues() {
        // Needs a current session with a user. The text is greeting, space, name, space, first
        // surname; if HELLO localizes to "Hola" (length 4) and the user is "Ana Ruiz", the string
        // is "Hola Ana Ruiz" (13 chars).
        CronoUser cronoUser = CronoSessionManager.sharedInstance().getCurrentSession().getUser();
        String welcomeName = LanguageManager.sharedInstance().localize(R.string.HELLO);
        String name = welcomeName+" "+cronoUser.getName()+" "+cronoUser.getSurname1();
        SpannableString spannableString = new SpannableString(name);

        Typeface lightFont = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.monserrat_light), Typeface.NORMAL);
        Typeface mediumFont = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium), Typeface.NORMAL);

        // Continuing the example, the colour and medium-font spans cover [0,4), "Hola", and the
        // light-font span covers [4,13), the rest including the leading space.
        spannableString.setSpan(
            new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_hello)),
            START_SPAN,
            welcomeName.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(
                new TypefaceSpan(mediumFont),
                START_SPAN,
                welcomeName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(
                new TypefaceSpan(lightFont),
                welcomeName.length(),
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        binding.smartphoneLabelUsername.setText(spannableString);
        // The profile image is first set from the session user, and setClasses later replaces it
        // with the user loaded from storage.
        Utils.setImageProfile(cronoUser, getContext(), binding.smartphoneImgProfile);

        //TEXTOS LOCALIZADOS
        binding.smartphoneLabelClasses.setText(LanguageManager.sharedInstance().localize(R.string.MY_CLASES));
        binding.smartphoneLabelLinks.setText(LanguageManager.sharedInstance().localize(R.string.MENU_OPTION_LINKS));
        binding.smartphoneLabelQr.setText(LanguageManager.sharedInstance().localize(R.string.BIDI));
        binding.smartphoneLabelAr.setText(LanguageManager.sharedInstance().localize(R.string.ml_menu_left_ar_option_for_smartphone));


    }

    /**
     * The list is cached before anything else, so it survives even when no activity or view is
     * present. The view work runs only when a list was given and the binding still exists; it
     * reloads the user by the session user's identification, refreshes the photo and passes that
     * user to the view model.
     */
    public void setClasses(final List<CronoClass> classes) {
        this.classes = classes;

        if(getActivity()!=null) getActivity().runOnUiThread(() -> {
            if(classes!=null && binding != null){
                initRecyclerView(classes);
                final CronoUser cronoUser = CronoStorageManager.sharedInstance().loadUserWithID(CronoSessionManager.sharedInstance().getUser().identification);
                Utils.setImageProfile(cronoUser, getContext(), binding.smartphoneImgProfile);
                smartphoneViewModel.addUserLogged(cronoUser);
            }
        });
    }

    /**
     * A new adapter and layout manager are created on each call. Items flow in rows that wrap,
     * centred on both axes, and the adapter gets this fragment as its click target, so item taps
     * reach onClickItemClass.
     */
    private void initRecyclerView(List<CronoClass> classes) {
        ClassDashboardSmartphoneAdapter classDashboardSmartphoneAdapter = new ClassDashboardSmartphoneAdapter(classes, this);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.smartphoneRecyclerViewClasses.setLayoutManager(flexboxLayoutManager);
        binding.smartphoneRecyclerViewClasses.setAdapter(classDashboardSmartphoneAdapter);
    }

    private void initiViewModel() {
        smartphoneViewModel = KoinJavaComponent.get(SmartphoneViewModel.class);
    }

    private void initListeners() {
        binding.smartphoneImgClasses.setOnClickListener(view -> {

            // A null or empty list shows a warning with a single accept button whose null listener
            // just closes the dialog. Otherwise the grid toggles: GONE becomes VISIBLE, and any
            // other state, INVISIBLE included, becomes GONE.
            if(classes==null || classes.size() == 0){
                LanguageManager lm = LanguageManager.sharedInstance();

                final AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext())
                        .setTitle(LanguageManager.sharedInstance().localize(R.string.WARNING_ALERT_TITLE))
                        .setMessage(LanguageManager.sharedInstance().localize(R.string.WARNING_ALERT_EMPTY_CLASSES))
                        .setPositiveButton(lm.localize(R.string.ACCEPT), null);

                dialog.show();
            }else {
                if (binding.smartphoneRecyclerViewClasses.getVisibility() == View.GONE) {
                    binding.smartphoneRecyclerViewClasses.setVisibility(View.VISIBLE);
                } else {
                    binding.smartphoneRecyclerViewClasses.setVisibility(View.GONE);
                }
            }

        });

        binding.smartphoneImgCamera.setOnClickListener(view -> {
            // With the flag on, the button toggles the camera options container; with it off, it
            // opens QR directly, which matches the QR label set in onCreateView.
            if(CronoConfigurationCaltenor.sharedInstance().getRaAvailable()){
                if(binding.smartphoneContainerCameraOptions.getVisibility() == View.VISIBLE){
                    binding.smartphoneContainerCameraOptions.setVisibility(View.GONE);
                }else{
                    binding.smartphoneContainerCameraOptions.setVisibility(View.VISIBLE);
                }
            }else{
                mListener.onClickQr();
            }
        });

        binding.smartphoneImgSettings.setOnClickListener(v -> {
            setOnClickMenuSettings.onClickButtonMenuSettings();
        });

        // The image and the label of QR and of AR each forward to the same host callback.
        binding.smartphoneImgQr.setOnClickListener(view -> mListener.onClickQr());
        binding.smartphoneLabelQr.setOnClickListener(view -> mListener.onClickQr());

        binding.smartphoneImgAr.setOnClickListener(view -> mListener.onClickML());
        binding.smartphoneLabelAr.setOnClickListener(view -> mListener.onClickML());

        binding.smartphoneImgLinks.setOnClickListener(view -> mListener.onClickEnlaces());
        binding.smartphoneImgLogout.setOnClickListener(view -> mListener.onClickLogout());
    }

    public void requestPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();

        // On Android 13+, notifications and nearby Wi-Fi are each requested when not granted.
        // Below 13, only fine location is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            // When the fragment has no context, every check is skipped, the list stays empty and
            // nothing is requested.
            if (getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS);
            }
            if (getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.NEARBY_WIFI_DEVICES) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.NEARBY_WIFI_DEVICES);
            }
        } else { // Android 12 o inferior
            if (getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }

        // Nothing is requested when every permission is already granted. The request goes through
        // the hosting Activity, so the results are delivered to that activity rather than to this
        // fragment; a context that is not an Activity only prints an error.
        if (!permissionsToRequest.isEmpty()) {
            if (getContext() instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) getContext(), permissionsToRequest.toArray(new String[0]), 123);
            } else {
                System.err.println("Error: Context is not an Activity. Cannot request permissions.");
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Hosts that don't implement the interface leave mListener null.
        if (context instanceof SmartphoneActivityInterface) {
            mListener = (SmartphoneActivityInterface) context;
        }
    }

    @Override
    public void onClickItemClass(CronoClass cronoClass) {
        // Adapter item taps arrive here and are passed to the host along with the tapped class.
        this.mListener.onClickClases(cronoClass);
    }

    /**
     * Callbacks the hosting activity implements to handle the dashboard's navigation buttons.
     */
    public interface SmartphoneActivityInterface {
        void onClickClases(CronoClass cronoClass);
        void onClickQr();
        void onClickML();
        void onClickEnlaces();
        void onClickLogout();
    }
}
