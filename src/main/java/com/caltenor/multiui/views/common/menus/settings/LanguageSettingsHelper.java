/*
 * Lazily created singleton holding localized language names in a fixed order (Spanish, English,
 * Portuguese) and the index of the current language. The selector dialog shows those names and
 * returns a position. changeLanguage maps that position back to a code, records a usage event,
 * switches LanguageManager, and then the caller's listener is notified. The positions 0, 1 and 2
 * must mean the same language in getActualLanguage, initLanguageList and changeLanguage.
 */
package com.caltenor.multiui.views.common.menus.settings;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.multiui.R;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.views.tablet.common.dialog.LanguageSelectionDialog;

import java.util.ArrayList;

public class LanguageSettingsHelper {

    private static LanguageSettingsHelper instance;
    private ArrayList<String> languages;
    private int languageSelected;

    // Patrón Singleton
    public static LanguageSettingsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageSettingsHelper();
            // Names are localized once, when the instance is created, in whatever language is
            // active at that moment.
            instance.initLanguageList();
        }
        return instance;
    }

    // Inicialización de la lista de idiomas
    public void initLanguageList() {
        try {
            // Called for its side effect of setting languageSelected; the returned index is
            // ignored here.
            getActualLanguage();
            languages = new ArrayList<>();
            languages.add(LanguageManager.sharedInstance().localize(R.string.ES));
            languages.add(LanguageManager.sharedInstance().localize(R.string.EN));
            languages.add(LanguageManager.sharedInstance().localize(R.string.PT));
        } catch (Exception ex) {
            // If localization fails, the error goes to Crashlytics, and languages may stay null or
            // hold only some names.
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    // Método para obtener el idioma actual
    private int getActualLanguage() {
        String language = LanguageManager.sharedInstance().getActualLanguage();
        // A null code counts as Spanish. An unrecognized code leaves languageSelected at its
        // previous value, which starts at 0.
        if (language == null) language = "es";
        switch (language) {
            case "es":
                languageSelected = 0;
                break;
            case "en":
                languageSelected = 1;
                break;
            case "pt":
                languageSelected = 2;
                break;
        }
        return languageSelected;
    }

    // Método para obtener el nombre del idioma seleccionado
    public String getSelectLanguage() {
        try {
            // Any code other than es or en shows the Portuguese name. The literal "es" is returned
            // only when localization throws.
            if ("es".equals(LanguageManager.sharedInstance().getActualLanguage())) {
                return LanguageManager.sharedInstance().localize(R.string.ES);
            } else if ("en".equals(LanguageManager.sharedInstance().getActualLanguage())) {
                return LanguageManager.sharedInstance().localize(R.string.EN);
            } else {
                return LanguageManager.sharedInstance().localize(R.string.PT);
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return "es";
    }

    // Método privado para cambiar el idioma
    private void changeLanguage() {
        // Positions outside 0 to 2 change nothing.
        switch (languageSelected) {
            case 0:
                trackAndChangeLanguage("es");
                break;
            case 1:
                trackAndChangeLanguage("en");
                break;
            case 2:
                trackAndChangeLanguage("pt");
                break;
        }
    }

    private void trackAndChangeLanguage(String language) {
        // The usage event is recorded before the switch, tagged with the target language code.
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                CronoManagerStats.sharedInstance().formatMessage(
                        "MenuSettings",
                        "/CambiarIdioma",
                        language,
                        true
                )
        );
        LanguageManager.sharedInstance().changeLanguage(language);
    }

    // Método para mostrar el selector de idioma
    public void showLanguageSelector(FragmentActivity activity, LanguageSettingsListener listener) {
        try {
            LanguageSelectionDialog optionsDialog = LanguageSelectionDialog.newInstance();
            optionsDialog.setLanguages(languages);
            // The index is recomputed from the current language so the dialog highlights the
            // active choice, even if it changed elsewhere.
            optionsDialog.setLanguageSelected(getActualLanguage());
            optionsDialog.setLanguageSelectionListener(position -> {
                // Order matters: store the position, apply the language, then tell the caller so
                // it can refresh in the new language.
                languageSelected = position;
                changeLanguage();
                if (listener != null) {
                    listener.onLanguageChanged();
                }
            });
            // Shown with an empty fragment tag.
            optionsDialog.show(activity.getSupportFragmentManager(), "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Interfaz para listener de cambio de idioma
    public interface LanguageSettingsListener {
        void onLanguageChanged();
    }
}
