/*
 * Edits and shows a Monday-to-Friday timetable. It draws an hour grid from a Schedule's start hour
 * and duration, plus three carousels: subjects from the application's classes, saved activity
 * templates, and a block for creating a new activity. The user long-presses a block, drops it on a
 * day column and confirms its times in a popup. Pixel offsets and times convert through boxHeight,
 * the pixel height of one hour. Placed blocks are stored in eventsArray as JSONScheduleEvent
 * records keyed by view id, and each change is saved through ScheduleManager. An edit mode and a
 * read-only presentation mode share the view, and a Timer redraws a current-time line every
 * minute.
 */
package com.caltenor.multiui.views.tablet.common.schedule;

import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caltenor.common.constants.ScreenConstants;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.AnalyticsManager;
import com.caltenor.multiui.commons.UnoiApplication;
import com.caltenor.multiui.databinding.FragmentHorarioBinding;
import com.caltenor.multiui.databinding.HorarioEventDialogBinding;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.model.horario.JSONScheduleEvent;
import com.caltenor.multiui.model.horario.Schedule;
import com.caltenor.multiui.model.horario.ScheduleActivity;
import com.caltenor.multiui.model.horario.ScheduleManager;
import com.caltenor.multiui.utils.Utils;
import com.caltenor.multiui.views.common.views.UnoiToolBarInteractor;
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog;
import com.caltenor.multiui.views.tablet.common.dialog.ToastDialog;
import com.caltenor.multiui.views.tablet.common.schedule.dialogs.filterSubjects.ScheduleSubjectsFilterDialog;
import com.caltenor.multiui.views.tablet.common.schedule.dialogs.view.EventScheduleDialog;
import com.caltenor.multiui.views.tablet.kinder.KinderMainActivity;
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import static com.caltenor.common.extension.ContextExtensionsKt.getSafeColor;

public class ScheduleFragment extends Fragment {

    private FragmentHorarioBinding binding;
    private HorarioEventDialogBinding dialogBinding;

    /**
     * Color string written into activity events. rebuildEvents compares an event's color with this
     * exact string to tell activities from subjects, so changing it affects how events already
     * saved are told apart.
     */
    private static final String ACTIVITY_BACKGROUND_GRAY = "#FF949596";
    /**
     * Shown in place of an hour of 24, so a grid label or end time at midnight reads "00" rather
     * than "24".
     */
    private static final String DEFAULT_HOUR_AND_MINUTES_VALUE = "00";
    private static final String DEFAULT_SUBJECT_VIEW_COLOR = "#9ACC61";
    private static final String CHECK_LOG_STRING = "Comprobar:";
    /**
     * Compared with the formatted hour label in createCalendarView; only an exact match is
     * replaced with DEFAULT_HOUR_AND_MINUTES_VALUE.
     */
    private static final String MAX_HOUR_VALUE_STRING = "24";

    /**
     * Period in milliseconds between redraws of the current-time line by the hour-line Timer.
     */
    private static final int DELAY_PERIOD_DURATION = 60000;//60 segundos

    private static final int ONE_HOUR = 1;
    /**
     * Lowest snapped drop offset in pixels that is still accepted. Drops are snapped to steps of
     * boxHeight / 6, so only a drop one step above the grid top (-10 with a 64 px hour) gets
     * through.
     */
    private static final int HOUR_POSITION_DROP_LIMIT = -10;
    private static final int INFORMATION_TOAST_DURATION = 8000;
    /**
     * Shortest event the confirm button accepts, in minutes, between start and end.
     */
    private static final int MIN_DURATION_MINUTES = 20;
    /**
     * Step in minutes to which times read from pixel offsets are rounded, for example 37 minutes
     * becomes 30 and 38 becomes 45.
     */
    private static final int MINUTES_ROUND = 15;
    private static final int MINUTES_IN_HOUR = 60;
    /**
     * Hours the grid is reset to when the start hour changes and no event reaches below the sixth
     * hour.
     */
    private static final int DEFAULT_INIT_DURATION = 6;

    /**
     * State passed between the drag listener and the popup. hourPositionDrop and dayPositionDrop
     * hold the snapped drop; realHourDrop, realMinDrop, realEndingHourDrop and minEndingHourDrop
     * hold the start and end shown in the popup, which the time pickers overwrite and the confirm
     * button reads.
     */
    public int hourPositionDrop, dayPositionDrop, realHourDrop, realEndingHourDrop, minEndingHourDrop, realMinDrop, xDrag, yDrag;
    /**
     * View picked up by the last long press. The drop listener passes it to createPopup as the
     * view to move or place.
     */
    private View viewToDelete;
    /**
     * Size and screen position of the long-pressed view, stored on each long press. The drop
     * handler centers the drag point with the size and uses the height as the default event
     * duration.
     */
    public static int clickedViewHeight, clickedViewWidth, yOnTouchStart, xOnTouchStart;
    /**
     * Pixel height of one hour in the grid, read from a dimension resource in onCreateView. Every
     * position, duration and id derived from positions scales with it, so it must be set before
     * the grid and carousels are built.
     */
    private static int boxHeight;

    /**
     * TimerTasks that redraw the current-time line; which one is set depends on where the Timer
     * was last restarted. destroyTimers cancels all of them.
     */
    public MiTimer timerToAdd, timerToReduce, beginningTimer, normalTimer;
    private Timer hourLineTimer;

    /**
     * Saved activity templates, each with a title and a pixel duration. The template carousel is
     * built from this list, and createPopup looks up a template's duration here by title.
     */
    public List<ScheduleActivity> activitiesList = new ArrayList<>();
    /**
     * Start hour and duration in hours of the grid, plus its events; this object is what
     * saveScheduleJSON writes. readSchedule replaces it with the stored one.
     */
    Schedule schedule = new Schedule();
    public String activityName;
    private UnoiToolBarInteractor unoiToolbarInteractorListener;


    //region ESTADO INTERNO DE LA VISTA
    private boolean subjectsSelected = false;
    /**
     * True in read-only presentation mode. Long presses are ignored and the popup hides its accept
     * and delete buttons while it is set.
     */
    private boolean presentationMode = false;
    /**
     * Events placed on the grid. Ids are unique by construction: createSubjectsView removes the
     * old entry of a moved view before adding the new one, and rebuildEvents redraws the day
     * columns from this list.
     */
    private ArrayList<JSONScheduleEvent> eventsArray = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment. It is filled from getAllSubjects
     * in onCreateView before the subjects carousel is built from it.
     */
    public static List<CronoSubject> subjectsArray = new ArrayList<>();
    private ScheduleListener scheduleListener;
    //endregion


    // region Methods
    public static ScheduleFragment newInstance() {
        // No arguments are stored; all state is loaded from ScheduleManager and UnoiApplication
        // when the view is created.
        return new ScheduleFragment();
    }
    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the whole screen, and the order of steps matters. boxHeight is read before the grid
     * is drawn, subjects and saved activities are loaded before the carousels, and the default
     * grid is drawn before any saved schedule replaces it. With no saved schedule the help pages
     * are shown; otherwise the saved grid and events are drawn. The fragment starts in edit mode
     * when there are no events and in presentation mode otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentHorarioBinding.inflate(inflater, null, false);

        // Kinder builds show the kinder toolbar and other builds the teacher one; createSchedule
        // repeats this choice after the help is closed.
        if (UnoiApplication.Companion.isKinder()) {
            binding.rlToolBarKinder.setVisibility(View.VISIBLE);
            binding.rlToolBarProfesor.setVisibility(View.GONE);
        } else {
            binding.rlToolBarKinder.setVisibility(View.GONE);
            binding.rlToolBarProfesor.setVisibility(View.VISIBLE);

        }
        binding.rlEdicion.setOnClickListener(view -> setEditMode());
        binding.rlCloseEdition.setOnClickListener(view -> setPresentationMode());
        // Back and logout go to scheduleListener, which is set only in onAttach when the host
        // implements ScheduleListener.
        binding.fragmentHorarioBtnBack.setOnClickListener(view -> scheduleListener.onClickScheduleBackButton());
        binding.buttonLogOut.setOnClickListener(view -> scheduleListener.onClickScheduleLogoutButton());

        binding.llFiltroMaterias.setOnClickListener(view -> showDialogFilterSubjects());
        binding.ivFilterSubjects.setOnClickListener(view -> showDialogFilterSubjects());

        initLanguagesValues();
        setCurrentDay();

        // BOTONES DE ACTIVIDADES/MATERIAS
        binding.tggBtnActividadesMaterias.setOnClickListener(onClickSubjectsEditModeButton);

        binding.btCreateHorario.setOnClickListener(view -> createSchedule());

        // --- seleccionar inicialmente materias
        selectSubjects();

        ImageAdapter adapterView = new ImageAdapter(this.getActivity());

        binding.viewPagerAyuda.setAdapter(adapterView);

        binding.viewPagerAyuda.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the radio indicator in step with the help pager. Only pages 0 and 1 have a
                // matching button, so other pages leave the selection unchanged.
                switch (i) {
                    case 0:
                        binding.radiogroup.check(R.id.radioButton);
                        break;
                    case 1:
                        binding.radiogroup.check(R.id.radioButton2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // boxHeight stays at its previous static value when there is no context, since the
        // resource can only be read through one.
        if (getContext() != null) {
            boxHeight = getResources().getDimensionPixelSize(R.dimen.dp64);
        }

        // Draws the grid with the default Schedule. If a saved schedule exists, readSchedule later
        // clears this grid and redraws it with the stored hours.
        createCalendarView(getInitialHour(), schedule.getDuration());

        // Must run before createSubjectsCarousel, which builds one block per entry of
        // subjectsArray.
        setSubjectsArray(getAllSubjects());

        //Traer actividades del JSON si las hay
        readActivityJSON();

        //Generar carousel de materias
        createSubjectsCarousel();

        //Generar carousel de actividades
        createActivitiesCarousel();

        //Generar actividades template
        createCarouselTemplates();

        //Genera linea que marca la hora actual
        createActualHourLine();

        //desactivar botones hora en un inicio
        deactivateHourButtons();

        // botón filtro de materias
        binding.rlFiltrarClases.setOnClickListener(onClickExpandClassesList);

        // vista de ayuda
        binding.btnCerrarAyuda.setOnClickListener(onClickCloseHelp);

        // --- si no existe un horario guardado, se muestra por defecto la ayuda (caso horario nuevo)
        if (!ScheduleManager.anyScheduleSaved(getContext())) {
            // Nothing has been saved yet, so eventsArray stays empty and the check below puts the
            // fragment in edit mode behind the help view.
            showHelp();
        } else {
            //Traer horario del JSON
            readSchedule();
            // se muestra el horario guardado que se ha recuperado del JSON
            rebuildEvents();
        }

        //Si no hay eventos, vista edición
        if (eventsArray.size() == 0) {
            // An empty grid opens in edit mode so the carousels are visible for the first drag.
            setEditMode();
        } else {
            //Si hay eventos, vista presentación
            setPresentationMode();
        }

        // Comunicar pantalla al unoilytics.
        AnalyticsManager.INSTANCE.logCustomEvent(AnalyticsManager.EventType.SCHEDULE,
                CronoSessionManager.sharedInstance().getCurrentSession().getSchool().getCountry(),
                CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().getName(),
                null, null);

        return this.binding.getRoot();
    }

    /**
     * Takes the toolbar and schedule callbacks from the host only when it implements them; either
     * field stays null otherwise.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UnoiToolBarInteractor) {
            unoiToolbarInteractorListener = (UnoiToolBarInteractor) context;
        }
        if (context instanceof ScheduleListener) {
            this.scheduleListener = (ScheduleListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Schedule);
    }

    /**
     * Cancels the minute timer before the view goes away, so no task keeps posting redraws against
     * the old binding.
     */
    @Override
    public void onDestroyView() {
        destroyTimers();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unoiToolbarInteractorListener = null;
    }

    /**
     * Implemented by the host activity. createPopup calls it in presentation mode when the user
     * opens a placed subject, passing the matching subject and class.
     */
    public interface OnCronoSubjectScheduleSelectedListener {
        void onCronoSubjectItemPicked(CronoSubject subject, CronoClass cronoClass);
    }

    /**
     * Sets every fixed label from LanguageManager, so the texts follow the selected language
     * rather than the resource locale.
     */
    public void initLanguagesValues() {
        //Languages textview
        binding.tvToolbarTitle.setText(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_TITULO));
        binding.tvLabelFiltroMaterias.setText(LanguageManager.sharedInstance().localize(R.string.SUBJECTS));
        binding.textViewMon.setText(LanguageManager.sharedInstance().localize(R.string.MONDAY));
        binding.textViewTue.setText(LanguageManager.sharedInstance().localize(R.string.TUESDAY));
        binding.textViewWed.setText(LanguageManager.sharedInstance().localize(R.string.WEDNESDAY));
        binding.textViewThu.setText(LanguageManager.sharedInstance().localize(R.string.THURSDAY));
        binding.textViewFri.setText(LanguageManager.sharedInstance().localize(R.string.FRIDAY));
        binding.btnCerrarAyuda.setText(LanguageManager.sharedInstance().localize(R.string.schedule_closebtn));
        binding.fragmentHorarioLabelHalfRightButton.setText(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_ACTIVIDADES));
        binding.fragmentHorarioLabelHalfLeftButton.setText(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_MATERIAS));
        binding.tvLista.setText(LanguageManager.sharedInstance().localize(R.string.schedule_filtrar_clases));
        binding.btCreateHorario.setText(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_CREAR_HORARIO));
        binding.tvHorarioNoDisponible.setText(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_HORARIO_NO_DISPONIBLE));
    }

    //  dibujo de la interfaz
    public void createCalendarView(final int startHour, int ending) {
        // Se crea el rectángulo que delimita cada hora del calendario
        ViewGroup.LayoutParams layoutParams = this.binding.layoutCuadricula.getLayoutParams();
        // Draws the grid for hours startHour through startHour + ending: a one-pixel line and an
        // hour label per hour, a reduce button on the second-to-last hour, an add button on the
        // last and an edit button for the start hour. Example: start 8 and duration 6 give labels
        // 8 to 14, reduce on 13 and add on 14. Callers must clear layoutCuadricula and rlHoras
        // with deleteView first, or the new children stack on the old ones.
        layoutParams.height = ((ending + 1) * boxHeight);
        this.binding.layoutCuadricula.setLayoutParams(layoutParams);

        View view;
        TextView tv;
        RelativeLayout.LayoutParams params;

        // Runs ending + 1 times, because both the first and the last hour boundary need a line and
        // a label.
        for (int i = 0; i <= ending; i++) {
            view = new View(getActivity());
            view.setBackgroundColor(getSafeColor(getContext(),R.color.alto_gray));
            // Lines step by boxHeight - 1 while labels step by boxHeight, so the lines drift up
            // one pixel per hour compared with the labels.
            view.setY((boxHeight-1) * i);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            this.binding.layoutCuadricula.addView(view);

            // Se añaden las horas a la izquierda del calendario
            tv = new TextView(getActivity());
            tv.setTextAppearance(getContext(), R.style.horario_labelhora);


            // Label hour is the offset plus the start hour. Only an exact "24" is shown as
            // midnight "00".
            String valueFormatted = Integer.toString(i + startHour);

            if (valueFormatted.equals(MAX_HOUR_VALUE_STRING)) {
                valueFormatted = DEFAULT_HOUR_AND_MINUTES_VALUE;
            }

            tv.setText(getString(R.string.schedule__value__o_clock_hour, valueFormatted));

            // Lifts each label by a fifteenth of an hour so its text sits across its grid line
            // rather than below it.
            tv.setY((i * boxHeight - (boxHeight / 15)));
            tv.setX(-28f);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv.setLayoutParams(params);

            this.binding.rlHoras.addView(tv);

            // Se añaden los botones para editar las horas
            if (i == ending - 1) {

                // Only the second-to-last hour gets the reduce button. reduceHour decides whether
                // removing the hour is allowed.
                HoraView otherTv = new HoraView(getActivity());
                otherTv.setText(getString(R.string.schedule__value__o_clock_hour, valueFormatted));

                otherTv.setY((i * boxHeight - boxHeight / 4));
                otherTv.setX(0);
                otherTv.setIvBackgroundResource(R.drawable.bg_horario_hora_eliminar);
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                otherTv.setLayoutParams(params);
                otherTv.setOnClickListener(v -> {
                    CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/ReducirHoraFin", "", false));
                    reduceHour();
                });

                this.binding.rlHoras.addView(otherTv);
            }

            // The last hour boundary gets the add button, which calls increaseHour.
            if (i == ending) {
                HoraView other2Tv = new HoraView(getActivity());
                other2Tv.setText(getString(R.string.schedule__value__o_clock_hour, valueFormatted));

                other2Tv.setY((i * boxHeight - boxHeight / 4));
                other2Tv.setX(0);
                other2Tv.setIvBackgroundResource(R.drawable.bg_horario_hora_add);
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                other2Tv.setLayoutParams(params);
                other2Tv.setOnClickListener(v -> {
                    CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/AmpliarHoraFin", "", false));
                    increaseHour();
                });

                this.binding.rlHoras.addView(other2Tv);
            }
        }

        // Se añade el botón para editar la hora de inicio
        HoraView otherTv = new HoraView(getActivity());
        // The start-hour button is added after the loop, at the top of the column, and opens
        // initHourDialog.
        otherTv.setText(getString(R.string.schedule__value__o_clock_hour, String.valueOf(startHour)));

        otherTv.setY(0);
        otherTv.setX(0);
        otherTv.setIvBackgroundResource(R.drawable.bg_horario_hora_editar);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        otherTv.setLayoutParams(params);
        otherTv.setOnClickListener(v -> initHourDialog());

        this.binding.rlHoras.addView(otherTv);

        // altura de la ventana para arrastrar materias
        ViewGroup.LayoutParams layoutParamsDrop = this.binding.layoutDrop.getLayoutParams();
        // Drop area height covers the drawn hours plus one sixth of an hour, so a block can be
        // dropped onto the last grid line.
        layoutParamsDrop.height = ((ending * boxHeight + boxHeight / 6));
        this.binding.layoutDrop.setLayoutParams(layoutParamsDrop);
    }

    /**
     * Builds one gray block per saved activity, each with a delete button in its top-left corner.
     * Block ids are 10002 plus the list index, the range isActivityTemplate recognizes. That range
     * ends at 10100, so only the first 99 templates are read as templates.
     */
    public void createCarouselTemplates() {
        RelativeLayout layout;

        // Rebuilt from activitiesList on each call; recreateCarousel empties layoutActividades
        // first so blocks are not added twice.
        for (int i = 0; i < activitiesList.size(); i++) {
            final String activity = activitiesList.get(i).getTitle();

            layout = new RelativeLayout(getActivity().getApplicationContext());

            layout.setBackgroundColor(getSafeColor(getContext(),R.color.transparent));


            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, boxHeight);
            // Wrapper is three hours plus a ninth of an hour wide, slightly wider than the
            // three-hour block inside it, which leaves room for the delete button.
            RelativeLayout.LayoutParams finalParams1 = new RelativeLayout.LayoutParams(boxHeight * 3 + boxHeight / 9, boxHeight);


            final RelativeLayout rl2 = new RelativeLayout(getActivity().getApplicationContext());
            rl2.setBackgroundColor(getSafeColor(getContext(),R.color.transparent));

            final RelativeLayout rl3 = new RelativeLayout(getActivity().getApplicationContext());
            rl3.setBackgroundColor(getSafeColor(getContext(),R.color.transparent));

            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(boxHeight * 3, boxHeight);
            final RelativeLayout rl4 = new RelativeLayout(getActivity().getApplicationContext());

            rl4.setBackgroundColor(getSafeColor(getContext(),R.color.schedule_background_gray));
            // A long press starts the drag. Its block is always one hour high (boxHeight), but
            // createPopup then replaces that duration with the one stored for the template.
            rl4.setOnLongClickListener(buttonTouch);

            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            final TextView tv4 = new TextView(getActivity().getApplicationContext());
            tv4.setText("");
            tv4.setTextColor(getSafeColor(getContext(),R.color.white));

            layoutParams4.setMargins(boxHeight * 3 / 2, 0, 0, 0);
            tv4.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp10));

            rl4.addView(tv4, layoutParams4);


            final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams finalParams5;

            final TextView tv5 = new TextView(getActivity().getApplicationContext());
            tv5.setText(activity);
            tv5.setPadding(getResources().getDimensionPixelSize(R.dimen.dp4), getResources().getDimensionPixelSize(R.dimen.dp0),
                    getResources().getDimensionPixelSize(R.dimen.dp4), getResources().getDimensionPixelSize(R.dimen.dp0));
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.sp12));

            tv5.setTextColor(getSafeColor(getContext(),R.color.white));

            tv5.setY((boxHeight / 5));
            finalParams5 = new RelativeLayout.LayoutParams(layoutParams5);

            rl4.addView(tv5, finalParams5);

            //Crear boton borrar en tipo de actividad
            Button button4 = new Button(getActivity());
            int size = (int) getResources().getDimension(R.dimen.dp20);
            RelativeLayout.LayoutParams layoutParamsButton = new RelativeLayout.LayoutParams(size, size);
            layoutParamsButton.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsButton.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            button4.setBackgroundResource(R.drawable.ico_delete_element);
            button4.setPadding(0, 0, 0, 0);
            // The delete button first checks whether any placed event has the same title, so the
            // dialog knows whether those events must be removed as well.
            button4.setOnClickListener(v -> {
                //Comprobar si la actividad tiene algún evento asociado al pulsar la x
                boolean anyEvents = false;
                for (JSONScheduleEvent event : eventsArray) {
                    if (Objects.equals(event.getTitle(), activity)) anyEvents = true;
                }

                createDeleteEventsDialog(activity, anyEvents);

            });
            // Each carousel builder sets the same drop listener on layoutDrop, so whichever runs
            // first, drops on the grid are handled.
            binding.layoutDrop.setOnDragListener(layoutDrag);

            rl4.setId(i + 10002);

            layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl4.setLayoutParams(layoutParams3);

            finalParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl3.setLayoutParams(finalParams1);
            rl3.addView(rl4);

            rl2.addView(rl3);
            layoutParams1.setMargins(boxHeight / 8, 0, boxHeight / 8, 0);

            rl2.setLayoutParams(layoutParams1);
            rl2.addView(button4, layoutParamsButton);

            layout.addView(rl2);
            binding.layoutActividades.addView(layout);
        }
    }

    public void createActivitiesCarousel() {
        RelativeLayout ll;

        RelativeLayout.LayoutParams finalParams;
        RelativeLayout.LayoutParams layoutParams2;

        ll = new RelativeLayout(getActivity().getApplicationContext());
        ll.setBackgroundResource(R.color.white);
        finalParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        final RelativeLayout rl = new RelativeLayout(getActivity().getApplicationContext());
        layoutParams2 = new RelativeLayout.LayoutParams(boxHeight * 3, boxHeight);

        // The new-activity block starts a drag like the other blocks. Its id is fixed at 10001,
        // which isFixedActivity matches, so a drop of it makes createPopup ask for a name.
        rl.setOnLongClickListener(buttonTouch);
        rl.setBackgroundResource(R.color.white);

        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        final TextView tv = new TextView(getActivity().getApplicationContext());
        tv.setText("");

        rlParams.setMargins(boxHeight * 3 / 2, 0, 0, 0);
        tv.setTextSize(9);
        tv.setTextColor(getSafeColor(getContext(),R.color.white));

        rl.addView(tv, rlParams);

        //Tamaño y color del texto en actividades
        final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams finalParams5;

        final TextView tv5 = new TextView(getActivity().getApplicationContext());
        tv5.setText(LanguageManager.sharedInstance().localize(R.string.ACTIVITY));
        tv5.setPadding(15, 0, 15, 0);
        tv5.setTextColor(getSafeColor(getContext(),R.color.schedule_background_gray));
        tv5.setTextSize(15);
        tv5.setY((boxHeight / 5));
        finalParams5 = new RelativeLayout.LayoutParams(layoutParams5);

        rl.addView(tv5, finalParams5);

        //ICONO DE +
        ImageView ivIconPlus = new ImageView(getContext());
        ivIconPlus.setImageResource(R.drawable.plus);
        RelativeLayout.LayoutParams lyIconPlus = new RelativeLayout.LayoutParams(Utils.getPixelByDpiValue(getContext(), 32), Utils.getPixelByDpiValue(getContext(), 32));
        lyIconPlus.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lyIconPlus.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int marginsBottom = Utils.getPixelByDpiValue(getContext(), 10);
        int marginIcon = 0;
        lyIconPlus.setMargins(marginIcon, marginIcon, marginsBottom, marginsBottom);
        rl.addView(ivIconPlus, lyIconPlus);

        // Sets the same drop listener that the other carousel builders set on layoutDrop.
        binding.layoutDrop.setOnDragListener(layoutDrag);

        layoutParams2.setMargins(20, 0, 20, 0);
        // This id marks the block as the one creating new activities; createSubjectsView and
        // createPopup branch on it.
        rl.setId(10001);
        rl.setGravity(RelativeLayout.CENTER_VERTICAL);
        rl.setLayoutParams(layoutParams2);

        ll.setLayoutParams(finalParams);
        ll.setGravity(RelativeLayout.CENTER_VERTICAL);
        ll.addView(rl);

        binding.layoutPlantillaActividad.addView(ll);
    }

    /**
     * Builds one colored block per entry in subjectsArray, with an empty time text, the subject
     * name and the class name as children 0, 1 and 2. The block id is the subject's index in
     * getAllSubjects, which createSubjectsView and createPopup use to look the subject up again.
     */
    public void createSubjectsCarousel() {

        for (int i = 0; i < subjectsArray.size(); i++) {

            final CronoSubject subject = subjectsArray.get(i);

            final RelativeLayout ll = new RelativeLayout(getActivity().getApplicationContext());

            RelativeLayout.LayoutParams finalParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, boxHeight);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(boxHeight * 3, boxHeight);
            RelativeLayout.LayoutParams finalParams2 = layoutParams2;

            final RelativeLayout rl = new RelativeLayout(getActivity().getApplicationContext());
            final RelativeLayout rl2 = new RelativeLayout(getActivity().getApplicationContext());

            // An empty color string falls back to the default subject color; any other value goes
            // to Color.parseColor unchanged.
            int colorParsed = Color.parseColor(subject.getColor().length() == 0 ? DEFAULT_SUBJECT_VIEW_COLOR : subject.getColor());
            rl2.setBackgroundColor(colorParsed);

            rl2.setOnLongClickListener(buttonTouch);
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Child 0 stays empty here; createSubjectsView later writes the "HH:MM - HH:MM" range
            // into it once the block is placed.
            final TextView tv = new TextView(getActivity().getApplicationContext());
            tv.setText("");
            tv.setTextColor(getSafeColor(getContext(),R.color.white));
            rlParams.setMargins(boxHeight * 3 / 2, 0, 0, 0);
            tv.setTextSize(10);

            rl2.addView(tv, rlParams);

            final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            final TextView tv2 = new TextView(getActivity().getApplicationContext());
            tv2.setText(subject.getName());
            tv2.setSingleLine(false);
            tv2.setPadding(15, 0, 15, 0);
            tv2.setTextSize(13);
            tv2.setTextColor(getSafeColor(getContext(),R.color.white));
            tv2.setY((boxHeight / 6));
            RelativeLayout.LayoutParams finalParams3 = new RelativeLayout.LayoutParams(layoutParams3);
            rl2.addView(tv2, finalParams3);

            final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams finalParams5;

            final TextView tv3 = new TextView(getActivity().getApplicationContext());
            tv3.setText(subject.className);
            tv3.setSingleLine(false);
            tv3.setPadding(15, 0, 15, 0);
            tv3.setTextSize(12);
            tv3.setTextColor(getSafeColor(getContext(),R.color.white));
            tv3.setY((2 * boxHeight / 3));
            finalParams5 = new RelativeLayout.LayoutParams(layoutParams5);
            rl2.addView(tv3, finalParams5);
            binding.layoutDrop.setOnDragListener(layoutDrag);

            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams1.setMargins(20, 0, 20, 0);

            rl.setLayoutParams(layoutParams1);
            ll.addView(rl);
            ll.setLayoutParams(finalParams);

            finalParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The id is only valid while UnoiApplication.classes keeps the same order and content,
            // because later lookups use it as an index into a fresh getAllSubjects list.
            rl2.setId(getAllSubjects().indexOf(subject));
            rl2.setLayoutParams(finalParams2);
            rl.addView(rl2);

            binding.layoutMaterias.addView(ll);

        }

    }

    /**
     * Places a dropped or edited block v on the grid. It sizes the block to duration pixels at
     * finalPosition, writes the time range, and replaces any stored event for the view's old id
     * with a new one under a new position-based id. It then sets which texts are shown from the
     * height, saves the schedule, adds v to the day column and rebuilds the carousels so a block
     * moved out of a carousel is replaced. Exceptions are logged and the rest of the work is
     * skipped.
     */
    private void createSubjectsView(View v, int dayPositionDrop, int finalPosition, int duration, String activityName, String title, long horaInicioMs, long horaFinMs) {
        try {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, duration);
            RelativeLayout rl2 = (RelativeLayout) v;
            int viewId = rl2.getId();
            View tv2 = rl2.getChildAt(0);

            if (tv2 instanceof TextView) {
                // Milliseconds become hours and leftover minutes: 37,800,000 ms is 630 minutes,
                // shown as 10:30.
                String horaInicio = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toHours(horaInicioMs), TimeUnit.MILLISECONDS.toMinutes(horaInicioMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(horaInicioMs)));
                String horaFin = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toHours(horaFinMs), TimeUnit.MILLISECONDS.toMinutes(horaFinMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(horaFinMs)));
                ((TextView) tv2).setText(horaInicio.concat(" - ").concat(horaFin));
            }
            // The block's height is its duration in pixels and its top margin is its offset from
            // the grid top.
            rl2.setLayoutParams(layoutParams1);
            layoutParams1.setMargins(0, finalPosition, 0, 0);

            // Dropping the new-activity block creates a placed activity and also a reusable
            // template with the given name and duration, which is saved and shown in the carousel
            // after recreateCarousel.
            if (isFixedActivity(v)) {
                v.setBackgroundColor(getSafeColor(getContext(),R.color.schedule_background_gray));
                View tv3 = rl2.getChildAt(1);
                if (tv3 instanceof TextView) {
                    ((TextView) tv3).setText(activityName);
                    ((TextView) tv3).setTextColor(getSafeColor(getContext(),R.color.white));
                    ((TextView) tv3).setTextSize(12);
                }

                activitiesList.add(new ScheduleActivity(activityName, duration));

                if (getContext() != null) {
                    ScheduleManager.saveActivitiesJSON(getContext(), activitiesList);
                }

                // Activity ids are day * 1000 + 11000 + position / 10. Wednesday (day 2) at offset
                // 160 gives 13016, which is above 10100, so the placed block is later read as a
                // normal activity.
                int viewIdTemp = dayPositionDrop * 1000 + 11000 + (finalPosition / 10);
                v.setId(viewIdTemp);
                JSONScheduleEvent event = new JSONScheduleEvent(viewIdTemp, dayPositionDrop, finalPosition, horaInicioMs, horaFinMs, duration, activityName, ACTIVITY_BACKGROUND_GRAY, "", null);
                eventsArray.add(event);

            } else if (isNormalActivity(v)) {
                //Si la vista ya tenia id, eliminar su valor primero de la lista para evitar duplicados
                for (int k = 0; k < eventsArray.size(); k++) {
                    JSONScheduleEvent event = eventsArray.get(k);
                    if (event.getId() == viewId)
                        eventsArray.remove(event);
                }

                int viewIdTemp = dayPositionDrop * 1000 + 11000 + (finalPosition / 10);
                v.setId(viewIdTemp);
                // Normal activities and templates keep their displayed title, while the
                // new-activity branch above uses the name typed in the popup.
                JSONScheduleEvent event = new JSONScheduleEvent(viewIdTemp, dayPositionDrop, finalPosition, horaInicioMs, horaFinMs, duration, title, ACTIVITY_BACKGROUND_GRAY, "", null);
                eventsArray.add(event);

            } else if (isActivityTemplate(v)) {
                //Si la vista ya tenia id, eliminar su valor primero de la lista para evitar duplicados
                for (int k = 0; k < eventsArray.size(); k++) {
                    JSONScheduleEvent event = eventsArray.get(k);
                    if (event.getId() == viewId)
                        eventsArray.remove(event);
                }

                int viewIdTemp = dayPositionDrop * 1000 + 11000 + (finalPosition / 10);
                v.setId(viewIdTemp);
                JSONScheduleEvent event = new JSONScheduleEvent(viewIdTemp, dayPositionDrop, finalPosition, horaInicioMs, horaFinMs, duration, title, ACTIVITY_BACKGROUND_GRAY, "", null);
                eventsArray.add(event);

            } else {

                // Subjects take their name, class and color either from the subject list (a
                // carousel block) or from the stored event of a block that is being moved.
                String createMateria = "";
                String createClase = "";
                String createColor = "";
                // Ids below the subject count are read as indexes into getAllSubjects
                // (carousel views). Other ids are looked up among the placed events in
                // eventsArray.
                if (v.getId() >= getAllSubjects().size()) {

                    for (JSONScheduleEvent event : eventsArray) {
                        if (v.getId() == event.getId()) {
                            createClase = event.getClassName();
                            createMateria = event.getTitle();
                            createColor = event.getColor();
                        }
                    }
                } else {
                    //Recuperar el nombre de la clase y materia
                    createMateria = getAllSubjects().get(v.getId()).getName();
                    createClase = getAllSubjects().get(v.getId()).className;
                    createColor = getAllSubjects().get(v.getId()).getColor().length() == 0 ? DEFAULT_SUBJECT_VIEW_COLOR : getAllSubjects().get(v.getId()).getColor();
                }

                //Si la vista ya tenia id, eliminar su valor primero de la lista para evitar duplicados
                for (Iterator<JSONScheduleEvent> iterator = eventsArray.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().getId() == v.getId())
                        iterator.remove();
                }
                //Asignar nuevo id y guardar en JSON
                // Subject event id: (day + 1) * 1000 + position / 10, so a Monday event at the top
                // stays above the subject indexes that carousel views use as ids.
                int viewIdTemp = (dayPositionDrop + 1) * 1000 + (finalPosition / 10);
                // Example: Monday (day 0) at offset 160 gives 1016.
                v.setId(viewIdTemp);
                JSONScheduleEvent event = new JSONScheduleEvent(viewIdTemp, dayPositionDrop, finalPosition, horaInicioMs, horaFinMs, duration, createMateria, createColor, createClase, null);
                eventsArray.add(event);

            }

            // Children 0, 1 and 2 are the time range, title and class name. Thresholds with a 64
            // px hour: under 32 px (30 minutes) only the title shows, at the top; under 48 px
            // subjects show only the title while activities also show the time; under 64 px
            // subjects drop only the class name; from 64 px everything shows.
            View tv = rl2.getChildAt(0);
            View tv2aux = rl2.getChildAt(1);
            View tv3 = rl2.getChildAt(2);
            //Si la duracion es inferior a cierta altura, se oculta la clase y el horario
            if (duration < (boxHeight / 2)) {
                tv2aux.setY(0);
                tv.setVisibility(View.GONE);

                //Si la duracion es inferior a cierta altura, se oculta la clase y se muestra el horario
            } else if (duration < (boxHeight * 3) / 4) {
                tv.setVisibility(View.VISIBLE);
                tv2aux.setY((boxHeight / 6));
                if (!isActivityTemplate(v) && !isFixedActivity(v) && !isNormalActivity(v)) {
                    tv3.setVisibility(View.GONE);
                    tv2aux.setY(0);
                    tv.setVisibility(View.GONE);
                }

                //Si la duracion es inferior a cierta altura, se muestra la clase y el horario
            } else if (duration < boxHeight) {
                tv.setVisibility(View.VISIBLE);
                tv2aux.setY((boxHeight / 6));
                if (!isActivityTemplate(v) && !isFixedActivity(v) && !isNormalActivity(v)) {
                    tv3.setVisibility(View.GONE);
                }

                // Si la duracion es superior a cierta altura, se muestran todos los elementos
            } else {
                tv.setVisibility(View.VISIBLE);
                tv2aux.setY((boxHeight / 6));
                if (!isActivityTemplate(v) && !isFixedActivity(v) && !isNormalActivity(v)) {
                    tv3.setY((2 * boxHeight / 3));
                    tv3.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                    tv2aux.setY((boxHeight / 6));
                }
            }

            Log.i("LOG", "id: " + v.getId());

            // The edited list is attached to the schedule before it is saved, so the stored
            // schedule includes this change.
            schedule.setEvents(eventsArray);
            saveScheduleJSON();
            // Only days 0 to 4 have a column. Any other index leaves the block without a parent,
            // although its event is already in the saved list.
            switch (dayPositionDrop) {
                case 0:
                    binding.relativeLayoutMonDay.addView(rl2);
                    recreateCarousel();
                    break;
                case 1:
                    binding.relativeLayoutTueDay.addView(rl2);
                    recreateCarousel();
                    break;
                case 2:
                    binding.relativeLayoutWedDay.addView(rl2);
                    recreateCarousel();
                    break;
                case 3:
                    binding.relativeLayoutThuDay.addView(rl2);
                    recreateCarousel();
                    break;
                case 4:
                    binding.relativeLayoutFriDay.addView(rl2);
                    recreateCarousel();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("LOG", Log.getStackTraceString(e));
        }
    }

    /**
     * Redraws every stored event into its day column. Each block gets a wrapper layout with time,
     * title and class name children, a click listener that opens the popup and a long-press
     * listener that starts a drag. It expects the old blocks to have been removed with
     * deleteAllViews first. Unlike createSubjectsView, blocks here are wrapped in an extra layout,
     * which is why the filter methods look one level deeper.
     */
    private void rebuildEvents() {
        try {

            RelativeLayout ll;
            RelativeLayout rl2;
            RelativeLayout.LayoutParams finalParams;

            for (JSONScheduleEvent event : eventsArray) {
                ll = new RelativeLayout(getActivity().getApplicationContext());
                rl2 = new RelativeLayout(getActivity().getApplicationContext());
                // Height is the stored pixel duration and, at the margin set further down, the top
                // is the stored initial position, so both depend on boxHeight being unchanged
                // since the event was saved.
                finalParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, event.getDuration());
                rl2.setBackgroundColor(Color.parseColor(event.getColor()));
                rl2.setOnClickListener(onClickShowPopup);
                rl2.setOnLongClickListener(buttonTouch);

                final RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                final TextView tv2 = new TextView(getActivity().getApplicationContext());
                tv2.setText(event.getLessonIntervalTime());
                layoutParams1.setMargins(0, 0, 20, 0);
                tv2.setTextSize(9);
                tv2.setGravity(Gravity.END);
                tv2.setTextColor(getSafeColor(getContext(),R.color.white));

                //Parametros texto de materia y clase
                final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                final TextView tv3 = new TextView(getActivity().getApplicationContext());
                tv3.setText(event.getTitle());
                tv3.setSingleLine(false);
                tv3.setPadding(15, 0, 15, 0);
                tv3.setTextSize(12);
                tv3.setTextColor(getSafeColor(getContext(),R.color.white));
                RelativeLayout.LayoutParams finalParams2 = new RelativeLayout.LayoutParams(layoutParams2);
                tv3.setY((boxHeight / 6));

                final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                RelativeLayout.LayoutParams finalParams3;

                final TextView tv4 = new TextView(getActivity().getApplicationContext());
                tv4.setText(event.getClassName());
                tv4.setSingleLine(false);
                tv4.setPadding(15, 0, 15, 0);
                tv4.setTextSize(11);
                tv4.setTextColor(getSafeColor(getContext(),R.color.white));
                tv4.setY((2 * boxHeight / 3));
                finalParams3 = new RelativeLayout.LayoutParams(layoutParams3);

                //Si la duracion es inferior a cierta altura, se oculta la clase y el horario
                if (event.getDuration() < boxHeight / 2) {
                    tv3.setY(0);
                    tv2.setVisibility(View.GONE);

                    //Si la duracion es inferior a cierta altura, se oculta la clase y se muestra el horario
                } else if (event.getDuration() < (boxHeight * 3) / 4) {
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setY((boxHeight / 6));


                    // Here an event counts as an activity when its color equals the activity
                    // constant, since a rebuilt block has no type-coding id range beyond the
                    // stored one. The thresholds match those in createSubjectsView.
                    if (!event.getColor().equals(ACTIVITY_BACKGROUND_GRAY)) {
                        tv4.setVisibility(View.GONE);
                        tv3.setY(0);
                        tv2.setVisibility(View.GONE);
                    }
                    //Si la duracion es inferior a cierta altura, se muestra la clase y el horario
                } else if (event.getDuration() < boxHeight) {
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setY((boxHeight / 6));

                    if (!event.getColor().equals(ACTIVITY_BACKGROUND_GRAY)) {
                        tv4.setVisibility(View.GONE);
                    }
                    // Si la duracion es superior a cierta altura, se muestran todos los elementos
                } else {

                    tv2.setVisibility(View.VISIBLE);
                    tv3.setY((boxHeight / 6));

                    if (!event.getColor().equals(ACTIVITY_BACKGROUND_GRAY)) {
                        tv4.setY((2 * boxHeight / 3));
                        tv4.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setY((boxHeight / 6));
                    }
                }


                // Children are added in this order so that indexes 0, 1 and 2 mean time, title and
                // class, as deactivateSubjectsInDayView and createPopup expect.
                rl2.addView(tv2, layoutParams1);
                rl2.addView(tv3, finalParams2);
                rl2.addView(tv4, finalParams3);


                binding.layoutDrop.setOnDragListener(layoutDrag);

                finalParams.setMargins(0, event.getInitialPosition(), 0, 0);
                rl2.setId(event.getId());
                rl2.setLayoutParams(finalParams);
                ll.addView(rl2);

                // A weekday outside 0 to 4 gets no column and stays hidden.
                switch (event.getWeekDay()) {
                    case 0:
                        binding.relativeLayoutMonDay.addView(ll);
                        break;
                    case 1:
                        binding.relativeLayoutTueDay.addView(ll);
                        break;
                    case 2:
                        binding.relativeLayoutWedDay.addView(ll);
                        break;
                    case 3:
                        binding.relativeLayoutThuDay.addView(ll);
                        break;
                    case 4:
                        binding.relativeLayoutFriDay.addView(ll);
                        break;
                    default:
                        break;
                }


            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

    }

    /**
     * Asks before deleting a template. On accept it removes the matching events (only when
     * anyEvents is set), removes every template with that title, rebuilds the carousels, saves
     * both lists, and redraws the day columns from the remaining events. Cancel changes nothing.
     */
    public void createDeleteEventsDialog(final String activity, final boolean anyEvents) {
        final GenericDialog dialog = new GenericDialog();

        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.schedule_alerta));
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.POPUP_DETALLE_ELIMINAR_PLANTILLA));
        dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES));
        dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO));
        dialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onAcceptClick() {
                // Matching is by exact title, so every placed activity with that name is removed,
                // on any day.
                if (anyEvents) {
                    for (Iterator<JSONScheduleEvent> iterator = eventsArray.iterator(); iterator.hasNext(); ) {
                        JSONScheduleEvent event = iterator.next();
                        if (event.getTitle().equals(activity)) {
                            iterator.remove();
                        }
                    }
                }
                for (Iterator<ScheduleActivity> iterator = activitiesList.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().getTitle().equals(activity)) iterator.remove();
                }
                recreateCarousel();

                if (getContext() != null) {
                    ScheduleManager.saveActivitiesJSON(getContext(), activitiesList);
                }
                saveScheduleJSON();
                // The columns are cleared and rebuilt so blocks of the removed events disappear
                // from the screen too.
                deleteAllViews();
                rebuildEvents();


            }

            @Override
            public void onCancelClick() {
            }
        });

        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Changes the grid's start hour. If any event would move above the new top, only a toast is
     * shown. Otherwise anyEventsOutsideOfBounds has already shifted every event, and this method
     * sets the new hour and duration, redraws the grid and events, saves, restarts the time line
     * and enters edit mode.
     */
    private void initHourDialog() {
        EventScheduleDialog dialog = EventScheduleDialog.Companion.newInstance();
        dialog.setListener(hour -> {
            // The old start hour is read before setInitialHour overwrites it; the bounds check and
            // the duration change both need it.
            int initialHour = getInitialHour();
            // no se permite que existan eventos por encima de la nueva hora de inicio
            if (anyEventsOutsideOfBounds(initialHour, hour)) {
                // toast error
                Toast.makeText(
                        getContext(),
                        LanguageManager.sharedInstance().localize(R.string.SCHEDULE_ALERTA_DETALLE_HORA_INICIO_ERROR),
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                // By now anyEventsOutsideOfBounds has shifted every event by the hour difference
                // and saved the schedule, so the positions match the new start.
                setInitialHour(hour);
                // With no event below the sixth hour the grid is reset to six hours; otherwise the
                // duration changes by the opposite of the start change so the end hour stays.
                // Example: start 8 to 7 with 8 hours gives 9 hours, still ending at 16.
                if (!showBottomEventLimit()) {
                    setDuration(DEFAULT_INIT_DURATION);
                } else {
                    setDuration(getDuration() + (initialHour - hour));
                }
                // Grid and day columns are cleared before redrawing, or the old lines, labels and
                // blocks would stay under the new ones.
                deleteView();
                createCalendarView(getInitialHour(), getDuration());
                deleteAllViews();
                rebuildEvents();
                saveScheduleJSON();

                // Timers are cancelled before a new Timer is made; a cancelled java.util.Timer
                // cannot take new tasks, so a fresh one is needed each time.
                destroyTimers();
                beginningTimer = new MiTimer();
                hourLineTimer = new Timer();
                hourLineTimer.schedule(beginningTimer, 0, DELAY_PERIOD_DURATION);

                setEditMode();
            }
        });
        if (getActivity() != null) {
            dialog.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Needs an AppCompatActivity host, since the activity is cast before being passed on.
     */
    public void showInformationToast(String message, String title) {
        ToastDialog.showToast((AppCompatActivity) getActivity(), title, message, ToastDialog.ToastType.info, INFORMATION_TOAST_DURATION);
    }


    /**
     * Opens the class and subject filter on the shared class list; when a selection is made,
     * refreshView shows or hides the placed blocks. Exceptions are printed and the dialog is
     * skipped.
     */
    private void showDialogFilterSubjects() {
        try {

            final ScheduleSubjectsFilterDialog dialog = ScheduleSubjectsFilterDialog.Companion.newInstance();
            dialog.setCronoClasses(UnoiApplication.classes);
            dialog.setOnSelectedFilter(cronoSubjects -> refreshView());
            if (getActivity() != null) {
                dialog.show(getActivity().getSupportFragmentManager(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through every subject of every class. Placed blocks whose title and class name match a
     * selected subject are shown and the others hidden. Blocks without a class text, as
     * activities, are only shown again through the activate path.
     */
    private void refreshView() {
        if (UnoiApplication.classes != null) {
            for (CronoClass c : UnoiApplication.classes) {
                for (CronoSubject cronoSubject : c.getSubjects()) {
                    if (cronoSubject.isSelected()) activateRefreshedViews(cronoSubject.getName(),c.getName());
                    else deactivateRefreshedViews(cronoSubject.getName(),c.getName());
                }
            }
        }
    }

    /**
     * Opens the event popup for a view about to be placed or an existing one. It fills the title
     * and names from the view's kind, turns finalPosition and durationViewDrop into start and end
     * times, and lets the pickers change them. On accept it checks the times and, if they pass,
     * moves the view with createSubjectsView. In presentation mode it only shows data, and for
     * subjects it can open the subject.
     */
    private void createPopup(final int finalPosition, final int dayPositionDrop, int durationViewDrop, final View v, final boolean showDeleteBtn, final String viewTitle) {

        this.dialogBinding = HorarioEventDialogBinding.inflate(LayoutInflater.from(getContext()));
        this.dialogBinding.getRoot().setBackgroundColor(getSafeColor(getContext(),R.color.transparent));
        // 540 dp wide and focusable, so the name field can take keyboard input. Outside touches do
        // not close it; only accept, delete or opening the subject do.
        final PopupWindow popupWindow = new PopupWindow(this.dialogBinding.getRoot(), Utils.getPixelByDpiValue(getContext(), 540), WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        dialogBinding.btAceptar.setText(LanguageManager.sharedInstance().localize(R.string.schedule_aceptar));
        dialogBinding.btnBorrar.setText(LanguageManager.sharedInstance().localize(R.string.REMOVE));
        dialogBinding.tvHoraInicio.setText(LanguageManager.sharedInstance().localize(R.string.POPUP_EVENTO_HORA_INICIO));
        dialogBinding.tvHoraFin.setText(LanguageManager.sharedInstance().localize(R.string.POPUP_EVENTO_HORA_FIN));

        //El botón borrar solo se muestra en modo edición para eventos ya colocados
        if (showDeleteBtn && !presentationMode)
            dialogBinding.btnBorrar.setVisibility(View.VISIBLE);

        if (!showDeleteBtn && !presentationMode)
            dialogBinding.btnBorrar.setVisibility(View.GONE);

        //Si estoy en modo presentacion, ocultar el aceptar y borrar
        if (presentationMode){
            dialogBinding.btAceptar.setVisibility(View.GONE);
            dialogBinding.btnBorrar.setVisibility(View.GONE);
        }

        if (!presentationMode){
            dialogBinding.btAceptar.setVisibility(View.VISIBLE);

        }

        // The open-subject row shows only for subject blocks in presentation mode; activities have
        // no subject to open.
        if (presentationMode && !isNormalActivity(v) && !isFixedActivity(v) && !isActivityTemplate(v)){
            dialogBinding.llContenido.setVisibility(View.VISIBLE);
        }
        else{
            dialogBinding.llContenido.setVisibility(View.GONE);
        }

        // Removes the view and its stored event. The loop stops right after removing one, since
        // continuing a for-each loop over a list after a removal would throw a
        // ConcurrentModificationException.
        dialogBinding.btnBorrar.setOnClickListener(v1 -> {

            if (isFixedActivity(v) || isActivityTemplate(v) || isNormalActivity(v)) {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/EliminarEventoActividad", activityName, true));
            } else {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/EliminarEventoMateria", activityName, true));
            }

            final ViewGroup parent = (ViewGroup) v.getParent();
            parent.removeView(v);
            for (JSONScheduleEvent event : eventsArray) {
                if (event.getId() == v.getId()) {
                    eventsArray.remove(event);
                    break;
                }
            }
            saveScheduleJSON();
            popupWindow.dismiss();
        });

        dialogBinding.llContenido.setOnClickListener(v12 -> {
            popupWindow.dismiss();
            CronoSubject cs = new CronoSubject();

            // Placed blocks have position-based ids at or above the subject count, so their
            // subject is found by matching the stored title and class name. Smaller ids index the
            // subject list directly.
            int clickedId = v.getId();
            String realClassName = "";

            //Si posee un id mayor que las actividades, es una vista horario
            if (clickedId >= subjectsArray.size()) {
                String realSubjectName = "";
                String clase = "";

                for (JSONScheduleEvent event : eventsArray) {
                    if (clickedId == event.getId()) {
                        realSubjectName = event.getTitle();
                        clase = event.getClassName();
                    }
                }

                for(CronoSubject cronoSubject: getAllSubjects()){
                    if(cronoSubject.getName().equals(realSubjectName) && cronoSubject.className.equals(clase)) cs = cronoSubject;
                }
                realClassName = clase;

            } else {
                cs = getAllSubjects().get(clickedId);
            }

            // cc starts as an empty CronoClass and is replaced by the last class whose name equals
            // realClassName.
            CronoClass cc = new CronoClass();
            if (UnoiApplication.classes != null) {
                for (CronoClass c : UnoiApplication.classes) {

                    if (c.getName().equals(realClassName))
                        cc = c;
                }
            }
            try {
                // The host's main activity, kinder or teacher by build, is flagged as coming from
                // the schedule before it gets the picked subject.
                if (getActivity() instanceof OnCronoSubjectScheduleSelectedListener) {
                    if (UnoiApplication.Companion.isKinder()) {
                        KinderMainActivity.instance.setIsSchedule(true);
                    } else {
                        ProfesorMainActivity.instance.setIsSchedule(true);
                    }
                    ((OnCronoSubjectScheduleSelectedListener) getActivity()).onCronoSubjectItemPicked(cs, cc);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        });

        // The title comes from child 1 of the block, which holds the name in carousel, template
        // and placed blocks alike.
        activityName = "";
        RelativeLayout rl = (RelativeLayout) v;
        View tv = rl.getChildAt(1);
        if (tv instanceof TextView) {
            activityName = (String) ((TextView) tv).getText();
        }

        //Asigno al popup titulo de "actividad" y ocultar nombre temario y clase
        //Si tiene el id del boton añadir, es una actividad y no materia
        if (isFixedActivity(v)) {
            // A new activity has no name yet, so the name field is shown in place of the subject
            // and class labels.
            dialogBinding.tvNombreClase.setVisibility(View.GONE);
            dialogBinding.tvNombreMateria.setVisibility(View.GONE);
            dialogBinding.etPopup.setVisibility(View.VISIBLE);
            dialogBinding.tvTitulo.setText(LanguageManager.sharedInstance().localize(R.string.ACTIVITY));

        } else {
            //Si es una actividad prefijada, añadir el nombre en el popup
            if (isActivityTemplate(v)) {
                dialogBinding.tvNombreMateria.setText(activityName);
                dialogBinding.tvNombreClase.setVisibility(View.GONE);
                dialogBinding.tvTitulo.setText(LanguageManager.sharedInstance().localize(R.string.ACTIVITY));

                //Recuperar actividad y su duracion del array de actividades del JSON
                for (ScheduleActivity actividad : activitiesList) {
                    // For a template the dragged block's one-hour height is replaced by the
                    // duration stored for it, so a placed template keeps its saved length.
                    if (actividad.getTitle().equals(activityName)) {
                        durationViewDrop = actividad.getDuration();
                    }
                }


                // Se asignan los datos recibidos de la actividad
            } else {
                if (isNormalActivity(v)) {
                    dialogBinding.tvNombreMateria.setText(activityName);
                    dialogBinding.tvNombreClase.setVisibility(View.GONE);
                    dialogBinding.tvTitulo.setText(LanguageManager.sharedInstance().localize(R.string.ACTIVITY));

                    // Si se trata de una materia
                } else {
                    dialogBinding.tvTitulo.setText(LanguageManager.sharedInstance().localize(R.string.SUBJECT));

                    //Si posee un id mayor que las actividades, es una vista horario
                    if (v.getId() >= subjectsArray.size()) {
                        for (JSONScheduleEvent event : eventsArray) {
                            if (v.getId() == event.getId()) {
                                String createMateria = event.getTitle();
                                String createClase = event.getClassName();
                                dialogBinding.tvNombreClase.setText(createClase);
                                dialogBinding.tvNombreMateria.setText(createMateria);
                            }
                        }

                    } else {
                        // A carousel subject block's id is its index in getAllSubjects, so the
                        // subject is read back directly.
                        final CronoSubject subject = getAllSubjects().get(v.getId());
                        String materia = subject.getName();
                        String clase = subject.className;
                        dialogBinding.tvNombreClase.setText(clase);
                        dialogBinding.tvNombreMateria.setText(materia);
                    }
                }
            }
        }


        // Offsets become times with 15-minute rounding. With a 64 px hour, start 8, offset 160 and
        // duration 64: start 10:30, end offset 224, end 11:30. A rounding up to 60 minutes moves
        // the hour on by one, which is why the hour is read before the minutes.
        realHourDrop = getHoraRealDrop(finalPosition);
        realMinDrop = getRealMinutesDrop(finalPosition);

        int finalPositionEnding = (finalPosition + durationViewDrop);
        realEndingHourDrop = getHoraRealDrop(finalPositionEnding);
        minEndingHourDrop = getRealMinutesEndDrop(finalPositionEnding);

        //Asignar valores predeterminados a la hora del popup
        dialogBinding.txtHoraInicio.setText(getString(R.string.schedule__value__hour_string, String.valueOf(realHourDrop), minutesToString(realMinDrop)));
        // An end at hour 24 is shown as "00"; realEndingHourDrop itself keeps 24 for the checks on
        // accept.
        if (realEndingHourDrop == 24) {
            dialogBinding.txtHoraFin.setText(getString(R.string.schedule__value__hour_string, DEFAULT_HOUR_AND_MINUTES_VALUE, minutesToString(minEndingHourDrop)));
        } else {
            dialogBinding.txtHoraFin.setText(getString(R.string.schedule__value__hour_string, String.valueOf(realEndingHourDrop), minutesToString(minEndingHourDrop)));
        }


        // The start picker opens at the current time of day rather than at the block's start;
        // choosing a time overwrites the start fields that accept reads.
        dialogBinding.rlHoraInicio.setOnClickListener(v13 -> {
            if (presentationMode) return;

            if (!isFixedActivity(v)) {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/CambiarEventoMateria", viewTitle, true));

            } else {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/CambiarEventoActividad", viewTitle, true));

            }

            final Calendar cldr = Calendar.getInstance(); //to fetch current hour and minutes
            int hour = cldr.get(Calendar.HOUR_OF_DAY);
            int minutes = cldr.get(Calendar.MINUTE);

            // time picker dialog
            TimePickerDialog picker = new TimePickerDialog(getContext(), R.style.TimePickerTheme,
                    (tp, sHour, sMinute) -> {
                        dialogBinding.txtHoraInicio.setText(getString(R.string.schedule__value__hour_string, String.valueOf(sHour), minutesToString(sMinute)));

                        realHourDrop = sHour;
                        realMinDrop = sMinute;
                    }, hour, minutes, true);

            picker.setTitle(LanguageManager.sharedInstance().localize(R.string.schedule_seleccion_hora_titulo));
            picker.setButton(DialogInterface.BUTTON_POSITIVE, LanguageManager.sharedInstance().localize(R.string.schedule_aceptar), picker);
            picker.setButton(DialogInterface.BUTTON_NEGATIVE, LanguageManager.sharedInstance().localize(R.string.schedule_cancelar), picker);

            picker.show();
        });

        // The end picker opens at the computed end, and a choice overwrites the end fields.
        dialogBinding.rlHoraFin.setOnClickListener(v14 -> {
            if (presentationMode) return;

            if (!isFixedActivity(v)) {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/CambiarEventoMateria", viewTitle, true));

            } else {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/CambiarEventoActividad", viewTitle, true));

            }

            int hour = realEndingHourDrop;
            int minutes = minEndingHourDrop;

            // time picker dialog
            TimePickerDialog picker = new TimePickerDialog(getContext(), R.style.TimePickerTheme,
                    (tp, sHour, sMinute) -> {
                        dialogBinding.txtHoraFin.setText(getString(R.string.schedule__value__hour_string, String.valueOf(sHour), minutesToString(sMinute)));

                        realEndingHourDrop = sHour;
                        minEndingHourDrop = sMinute;
                    }, hour, minutes, true);

            picker.setTitle(LanguageManager.sharedInstance().localize(R.string.schedule_seleccion_hora_fin_titulo));
            picker.setButton(DialogInterface.BUTTON_POSITIVE, LanguageManager.sharedInstance().localize(R.string.schedule_aceptar), picker);
            picker.setButton(DialogInterface.BUTTON_NEGATIVE, LanguageManager.sharedInstance().localize(R.string.schedule_cancelar), picker);

            picker.show();
        });


        // The original duration is captured so the bounds check uses the dragged or stored height,
        // not the one from the edited times.
        final int initialDuration = durationViewDrop;
        dialogBinding.btAceptar.setOnClickListener(v15 -> {

            // Start and end in milliseconds since midnight, for the stored event and the time
            // range text: 10:30 gives 630 minutes, 37,800,000 ms.
            long startMs = TimeUnit.MINUTES.toMillis(realHourDrop * 60 + realMinDrop);
            long endMs = TimeUnit.MINUTES.toMillis(realEndingHourDrop * 60 + minEndingHourDrop);

            final int dropPosition = getEditedViewPosition(realHourDrop, realMinDrop);
            // Duration in pixels is the distance between the end and start offsets: 11:30 minus
            // 10:30 with a 64 px hour is 224 - 160 = 64.
            final int newDuration = getEditedViewPosition(realEndingHourDrop, minEndingHourDrop) - dropPosition;
            // Checks run in order and the first failure shows a toast while the popup stays open:
            // start after end, under 20 minutes, duplicate name for a new activity, overlap with
            // another event on the day, then grid bounds. A new activity with an empty name does
            // nothing.
            String titleAlert = LanguageManager.sharedInstance().localize(R.string.schedule_alerta);

            // hora no válida
            if (realHourDrop > realEndingHourDrop ||
                    (realHourDrop == realEndingHourDrop && realMinDrop > minEndingHourDrop)) {

                showInformationToast(LanguageManager.sharedInstance().localize(R.string.schedule_hora_no_valida), titleAlert);

                // min 20 minutos entre fin y comienzo
            } else if ((realHourDrop == realEndingHourDrop && minEndingHourDrop - realMinDrop < MIN_DURATION_MINUTES)
                    ||
                    (realEndingHourDrop - realHourDrop == ONE_HOUR && realMinDrop - MINUTES_IN_HOUR - minEndingHourDrop > -MIN_DURATION_MINUTES)) {
                // Only same-hour and one-hour-apart pairs are measured. 10:50 to 11:05 gives 50 -
                // 60 - 5 = -15, which is above -20 and rejected; 10:45 to 11:05 gives -20 and
                // passes.
                showInformationToast(LanguageManager.sharedInstance().localize(R.string.schedule_hora_no_valida2), titleAlert);

                // esta nueva acción ya existe
            } else if (isFixedActivity(v) && activityAlreadyExists(dialogBinding.etPopup.getText().toString())) {
                // Only the new-activity block is checked for duplicates, against the template
                // titles.
                showInformationToast(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_ALERTA_DETALLE_ACTIVIDAD_YA_EXISTE), titleAlert);
            } else if (!isFixedActivity(v) || !dialogBinding.etPopup.getText().toString().equals("")) {
                //Si la actividad que se está editando colisiona con otra (su propio id se excluye de la comprobación)
                if (anyEventCollides(dayPositionDrop, dropPosition, newDuration, v.getId())) {

                    // Passing the view's own id leaves the event being edited out of the overlap
                    // check.
                    showInformationToast(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_ALERTA_DETALLE_COLISION_HORARIOS), titleAlert);

                    recreateCarousel();

                    // events bounds
                } else if ((finalPosition + initialDuration > binding.layoutDrop.getHeight() + 10 || (realEndingHourDrop == getInitialHour() + getDuration() && minEndingHourDrop > 0))
                        || (realEndingHourDrop > (getInitialHour() + getDuration()))
                        || (realHourDrop < getInitialHour())) {

                    // Rejected when the original block ran past the drop area by more than 10 px,
                    // when the end passes the grid's last hour (even by minutes), or when the
                    // start is before the grid's first hour. With start 8 and 6 hours, 14:00
                    // passes and 14:15 fails.
                    Log.i("LOG", CHECK_LOG_STRING + finalPosition + " " + initialDuration);
                    showInformationToast(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_ALERTA_DETALLE_COLISION_LIMITES), titleAlert);
                } else {
                    Log.i("LOG", CHECK_LOG_STRING + finalPosition + " " + initialDuration + " " + binding.layoutDrop.getHeight());
                    // The view is removed from its current parent, a carousel wrapper or a day
                    // column, because createSubjectsView adds it to a day column and an Android
                    // view can have only one parent.
                    final ViewGroup parent = (ViewGroup) v.getParent();
                    parent.removeView(v);

                    if (isFixedActivity(v) || isNormalActivity(v) || isActivityTemplate(v)) {
                        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/RegistrarEventoActividad", activityName, true));
                    } else {
                        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/RegistrarEventoMateria", activityName, true));
                    }

                    // The typed name is used only by the new-activity branch; other kinds use the
                    // title read from the block.
                    createSubjectsView(v, dayPositionDrop, dropPosition, newDuration, dialogBinding.etPopup.getText().toString(), activityName, startMs, endMs);

                    popupWindow.dismiss();
                }
            }


        });
        popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

        // The screen behind is tinted while the popup is open; the dismiss listener resets the
        // tint and drops the popup binding.
        binding.rlMain.setBackgroundColor(getSafeColor(getContext(),R.color.drawer_menu));
        popupWindow.setOnDismissListener(() -> {
            this.dialogBinding = null;

            binding.rlMain.setBackgroundColor(getSafeColor(getContext(),R.color.transparent));
        });

    }

    //Pulsación larga: inicia el arrastre de la vista pulsada
    private final View.OnLongClickListener buttonTouch = new View.OnLongClickListener() {

        // Starts a drag of the pressed block, with the view itself as the drag's local state. It
        // also records the view's size, screen position and identity, which the drop handler and
        // createPopup read. Returning false in presentation mode lets the press end without a
        // drag, so only clicks work there.
        @Override
        public boolean onLongClick(View view) {
            //Si estamos en modo presentación, permitir solo el click, no el long click
            if (presentationMode) return false;

            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            view.startDrag(clipData, shadowBuilder, view, 0);
            // After its first drag a block also opens the popup on click; onClickShowPopup only
            // opens it for ids found in eventsArray.
            view.setOnClickListener(onClickShowPopup);
            clickedViewHeight = view.getHeight();
            clickedViewWidth = view.getWidth();

            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            xOnTouchStart = xy[0];
            yOnTouchStart = xy[1];
            viewToDelete = view;

            //Se obtiene el layout
            final RelativeLayout rl2 = (RelativeLayout) view;
            //Se elimina si existe un ImageButton anterior, para evitar duplicados.
            for (int i = 0; i < rl2.getChildCount(); i++) {
                // ImageButton children are removed so that none is shown twice on the block.
                View child = rl2.getChildAt(i);
                if (child instanceof ImageButton) {
                    rl2.removeView(child);
                }
            }


            return true;
        }

    };

    /**
     * Se recibe de parametros las coordenadas X, Y
     *
     * @return un array con la posición real en el mapa
     */
    private int[] finalSubjectPosition(int newXDrag, int newYDrag) {
        // Turns drop coordinates into a day index and a snapped offset. The day is x divided by
        // one fifth of the grid width; the offset is y rounded to the nearest step of boxHeight /
        // 6, using integer division. With a 64 px hour the step is 10, so y 157 becomes 160, and a
        // 1000 px grid puts x 450 in day 2.
        int[] positionDrop = new int[2];
        int xPosition = newXDrag;
        int yPosition = newYDrag;

        positionDrop[0] = xPosition / (this.binding.layoutCuadricula.getWidth() / 5);
        float newBox = boxHeight / 6;
        positionDrop[1] = (int) (Math.round(yPosition / newBox) * newBox);

        return positionDrop;
    }

    /**
     * Drop handler for the grid. It tracks the drag position and, on a drop, snaps it and opens
     * the popup for the dragged view. ACTION_DRAG_STARTED returns true, which Android requires for
     * the view to receive the later drag events.
     */
    private final View.OnDragListener layoutDrag = new View.OnDragListener() {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:

                    break;

                case DragEvent.ACTION_DRAG_LOCATION:
                    // The stored point is the dragged block's top-left corner, found by taking
                    // half its size from the finger position.
                    yDrag = ((int) event.getY() - (clickedViewHeight / 2));
                    xDrag = ((int) event.getX() - (clickedViewWidth / 2));

                    break;

                case DragEvent.ACTION_DROP:
                    {

                        // On drop only y is offset by half the block's height; x stays at the
                        // finger, so the day column under the finger is chosen.
                        yDrag = ((int) event.getY() - (clickedViewHeight / 2));
                        xDrag = (int) event.getX();

                        // se obtiene la posición adaptada
                        int[] subjectPositionRequired = finalSubjectPosition(xDrag, yDrag);
                        // The drop's day and offset are stored in fields as well as passed to
                        // createPopup.
                        int valueToCheckXPosition = subjectPositionRequired[0];
                        dayPositionDrop = valueToCheckXPosition;

                        int valueToCheckYPosition = subjectPositionRequired[1];
                        hourPositionDrop = valueToCheckYPosition;

                        // se comprueban un par de valores para ubicar la nueva vista
                        if (hourPositionDrop < HOUR_POSITION_DROP_LIMIT) {
                            // A drop more than one snap step above the grid top only shows the
                            // bounds toast; the view stays where it was.
                            String titleAlert = LanguageManager.sharedInstance().localize(R.string.schedule_alerta);
                            String errorLocationDropLimitsText = LanguageManager.sharedInstance().localize(R.string.SCHEDULE_ALERTA_DETALLE_COLISION_LIMITES);
                            showInformationToast(errorLocationDropLimitsText, titleAlert);
                        } else {
                            // The dragged view's height is passed as the duration: one hour for
                            // carousel blocks, the current length for placed blocks. Templates
                            // replace it with their stored duration.
                            createPopup(hourPositionDrop, dayPositionDrop, clickedViewHeight, viewToDelete, false, "");

                        }
                        return true;
                    }
                // Resets the drop area's background and then falls through to return true, like
                // the end and enter events.
                case DragEvent.ACTION_DRAG_EXITED:

                    Log.i("LOG", LanguageManager.sharedInstance().localize(R.string.schedule_toast));
                    binding.layoutDrop.setBackgroundColor(Color.WHITE);
                    // continúa en los casos siguientes
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_ENTERED:
                    return true;
                // Reached only for action codes not handled above; it adds another set of subject
                // blocks to the carousel and declines the event.
                default:
                    createSubjectsCarousel();
                    return false;
            }
            return true;
        }
    };

    //endregion


    private final View.OnClickListener onClickSubjectsEditModeButton = view -> {
        // se ha pulsado el botón de entrar en modo edición de materias/actividades
        if (subjectsSelected) selectActivities();
        else selectSubjects();
    };

    public int getDuration() {
        return schedule.getDuration();
    }

    public void setDuration(int duration) {
        this.schedule.setDuration(duration);
    }

    public int getInitialHour() {
        return schedule.getStartHour();
    }

    /**
     * Each call logs a usage event with the new hour, including the call that reloads the saved
     * value in readSchedule.
     */
    public void setInitialHour(int i) {
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/AsignarHoraInicio", String.valueOf(i), true));

        this.schedule.setStartHour(i);
    }

    /**
     * Redraws the current-time marker on the UI thread. It removes the previous line and label,
     * which are children 1 and 2 of relativeLayout242, then adds a new 3 px black line and a bold
     * time label at the current time's offset. Both are hidden in edit mode. activateHourLine and
     * deactivateHourLine rely on these two children keeping indexes 1 and 2.
     */
    public class MiTimer extends TimerTask {

        @Override
        public void run() {

            try {
                // No activity means the fragment is detached; the run is then skipped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        final Calendar cldr = Calendar.getInstance(); //to fetch current hour and minutes
                        int hour = cldr.get(Calendar.HOUR_OF_DAY);
                        int minutes = cldr.get(Calendar.MINUTE);

                        // Index 1 is removed twice because the label moves into index 1 once the
                        // old line is gone.
                        if (binding.relativeLayout242.getChildAt(1) != null) {
                            View v1222 = binding.relativeLayout242.getChildAt(1);
                            binding.relativeLayout242.removeView(v1222);

                            v1222 = binding.relativeLayout242.getChildAt(1);
                            binding.relativeLayout242.removeView(v1222);
                        }
                        View view = new View(getActivity());
                        view.setBackgroundColor(Color.BLACK);
                        view.setX(boxHeight);
                        // Uses the same time-to-offset conversion as event placement, so the line
                        // lines up with blocks: with start 8 and a 64 px hour, 10:30 is drawn at
                        // 160.
                        view.setY(getEditedViewPosition(hour, minutes));
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3));
                        binding.relativeLayout242.addView(view);

                        TextView tv = new TextView(getActivity());
                        tv.setText(getString(R.string.schedule__value__hour_string, Integer.toString(hour), minutesToString(minutes)));
                        tv.setTypeface(null, Typeface.BOLD);
                        tv.setY(getEditedViewPosition(hour, minutes) - 10);
                        tv.setX(Utils.getPixelByDpiValue(getContext(), 20));

                        binding.relativeLayout242.addView(tv);


                        // New markers follow the current mode, because setEditMode and
                        // setPresentationMode only toggle the markers that exist when they run.
                        if (!presentationMode){
                            tv.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                        }
                        else{
                            tv.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Starts the minute redraw at once (delay 0) and then every DELAY_PERIOD_DURATION, after
     * cancelling any earlier timer.
     */
    private void createActualHourLine() {

        destroyTimers();
        normalTimer = new MiTimer();
        hourLineTimer = new Timer();
        hourLineTimer.schedule(normalTimer, 0, DELAY_PERIOD_DURATION);

    }

    /**
     * Cancels every task and the shared Timer. A cancelled Timer accepts no new tasks, so each
     * restart creates a new one after this call.
     */
    private void destroyTimers() {

        if (timerToAdd != null)
            timerToAdd.cancel();

        if (timerToReduce != null)
            timerToReduce.cancel();

        if (beginningTimer != null)
            beginningTimer.cancel();

        if (normalTimer != null)
            normalTimer.cancel();

        if (hourLineTimer != null)
            hourLineTimer.cancel();

    }

    /**
     * Marks the label for today; on Saturday and Sunday no label is selected.
     */
    private void setCurrentDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        binding.textViewMon.setSelected(day == Calendar.MONDAY);
        binding.textViewTue.setSelected(day == Calendar.TUESDAY);
        binding.textViewWed.setSelected(day == Calendar.WEDNESDAY);
        binding.textViewThu.setSelected(day == Calendar.THURSDAY);
        binding.textViewFri.setSelected(day == Calendar.FRIDAY);
    }

    /**
     * Elimina los elementos que se crean con la grilla del horario
     */
    private void deleteView() {
        this.binding.layoutCuadricula.removeAllViews();
        this.binding.rlHoras.removeAllViews();
    }

    /**
     * Removes the last hour when the grid has more than six hours and no placed block would fall
     * below the shorter grid. The grid is redrawn, the schedule saved and the time line restarted.
     */
    private void reduceHour() {
        if (isGreaterThan6Hours() & !areSubjectsViewColliding()) {
            int duration = schedule.getDuration();
            schedule.setDuration(duration - 1);

            deleteView();
            binding.svTabla.scrollTo(0, binding.relativeLayout242.getBottom());
            createCalendarView(getInitialHour(), schedule.getDuration());
            saveScheduleJSON();

            destroyTimers();
            timerToReduce = new MiTimer();
            hourLineTimer = new Timer();
            hourLineTimer.schedule(timerToReduce, 0, DELAY_PERIOD_DURATION);
        }
    }

    /**
     * Adds an hour only while the grid ends before 24: start 8 with 15 hours ends at 23, so one
     * more hour is allowed and the grid then ends at midnight.
     */
    private void increaseHour() {
        if (isLessThan24Hours()) {
            int duration = schedule.getDuration();
            schedule.setDuration(duration + 1);

            deleteView();
            binding.svTabla.scrollTo(0, binding.relativeLayout242.getBottom());
            createCalendarView(getInitialHour(), schedule.getDuration());
            saveScheduleJSON();

            destroyTimers();
            timerToAdd = new MiTimer();
            hourLineTimer = new Timer();
            hourLineTimer.schedule(timerToAdd, 0, DELAY_PERIOD_DURATION);

        }
    }

    /**
     * Empties and rebuilds all three carousels from subjectsArray and activitiesList, which
     * replaces a block moved out of a carousel and shows new or removed templates.
     */
    private void recreateCarousel() {
        binding.layoutPlantillaActividad.removeAllViews();
        createActivitiesCarousel();

        binding.layoutMaterias.removeAllViews();
        createSubjectsCarousel();

        binding.layoutActividades.removeAllViews();
        createCarouselTemplates();
    }

    /**
     * Hides only Button children of the hour column; views of other types are not affected.
     */
    private void deactivateHourButtons() {
        for (int i = 0; i < binding.rlHoras.getChildCount(); i++) {
            View child = binding.rlHoras.getChildAt(i);
            if (child instanceof Button)
                ((Button) child).setVisibility(View.GONE);
        }
    }

    private void activateHourButtons() {
        for (int i = 0; i < binding.rlHoras.getChildCount(); i++) {
            View child = binding.rlHoras.getChildAt(i);
            if (child instanceof Button)
                ((Button) child).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Children 1 and 2 are the line and label added by MiTimer; before the first run there is no
     * child 1 and nothing changes.
     */
    private void activateHourLine() {
        if (binding.relativeLayout242.getChildAt(1) != null) {
            binding.relativeLayout242.getChildAt(1).setVisibility(View.VISIBLE);
            binding.relativeLayout242.getChildAt(2).setVisibility(View.VISIBLE);
        }

    }

    private void deactivateHourLine() {
        if (binding.relativeLayout242.getChildAt(1) != null) {
            binding.relativeLayout242.getChildAt(1).setVisibility(View.GONE);
            binding.relativeLayout242.getChildAt(2).setVisibility(View.GONE);
        }
    }

    /**
     * Checked before adding an hour: start plus duration must stay below 24.
     */
    private boolean isLessThan24Hours() {
        return getInitialHour() + schedule.getDuration() < 24;
    }

    /**
     * Keeps the grid at six hours or more when reducing.
     */
    private boolean isGreaterThan6Hours() {
        return schedule.getDuration() > 6;
    }

    //Posición inferior en píxeles del hijo más bajo del contenedor del día (0 si solo tiene la vista base)
    private int getSubjectViewBottomPosition(RelativeLayout relativeLayout) {
        // Child 0 is skipped because it is the column's base view, not a placed block.
        int bottom = 0;
        for (int i = 1; i < relativeLayout.getChildCount(); i++) {
            bottom = Math.max(bottom, relativeLayout.getChildAt(i).getBottom());
        }
        return bottom;
    }

    //Comprobar si algún evento quedaría fuera al reducir en una hora la duración del horario
    private boolean areSubjectsViewColliding() {

        // Compares the lowest block bottom of each day with the bottom the grid would have with
        // one hour less. With a 64 px hour and 7 hours the limit is 384, so a block ending at 400
        // stops the reduction.
        int subjectEndMonday = getSubjectViewBottomPosition(binding.relativeLayoutMonDay);
        int subjectEndThursday = getSubjectViewBottomPosition(binding.relativeLayoutThuDay);
        int subjectEndWednesday = getSubjectViewBottomPosition(binding.relativeLayoutWedDay);
        int subjectEndTuesday = getSubjectViewBottomPosition(binding.relativeLayoutTueDay);
        int subjectEndFriday = getSubjectViewBottomPosition(binding.relativeLayoutFriDay);

        int maxEndtime = boxHeight * (getDuration() - 1);

        return
                (maxEndtime < subjectEndMonday ||
                        maxEndtime < subjectEndThursday ||
                        maxEndtime < subjectEndWednesday ||
                        maxEndtime < subjectEndTuesday ||
                        maxEndtime < subjectEndFriday);
    }

    /**
     * Comprueba si el nuevo evento colisiona con alguno ya creado
     *
     * @param dayPositionDrop Día de la semana donde se ha soltado el evento
     * @param hourPositionDrop Hora del día (altura) donde se ha soltado el evento
     * @param duracionNuevoEvento Duración del evento en pixeles
     * @param idComprobarMissmatch Para evento edición
     * @return Si colisiona o no
     */
    private boolean anyEventCollides(int dayPositionDrop, int hourPositionDrop, int duracionNuevoEvento, int idComprobarMissmatch) {

        // Events on the same day collide when their ranges overlap. The event with
        // idComprobarMissmatch is skipped so an edited event is not compared with itself. Touching
        // edges do not collide: an existing event at 128–192 and a new one at 192–256 pass.
        for (JSONScheduleEvent evento : eventsArray) {
            // Only events on the same day are compared; the overlap test needs both intervals in
            // pixels from the grid top.
            if (evento.getWeekDay() == dayPositionDrop) {
                //Obtener valores menor y mayor del evento existente
                int existingEventInitBound = evento.getInitialPosition();
                int existingEventFinBound = evento.getInitialPosition() + evento.getDuration();

                //Idenfificar evento a comprobar colisión
                int idEventoMirar = evento.getId();

                //Obtener valores menor y mayor del evento a comprobar
                final int minValue = hourPositionDrop;
                final int maxValue = hourPositionDrop + duracionNuevoEvento;

                boolean colisionaEmpiezaDentro = existingEventInitBound < maxValue && existingEventFinBound > minValue && idEventoMirar != idComprobarMissmatch;

                boolean colisionaSinEmpezarDentro = existingEventFinBound > minValue && existingEventFinBound < maxValue && idEventoMirar != idComprobarMissmatch;

                boolean ColisionaEmpiezaDentroDuracionIgual = existingEventInitBound == minValue && idEventoMirar != idComprobarMissmatch && existingEventFinBound == maxValue;

                if (
                        (colisionaEmpiezaDentro)
                                ||
                                (colisionaSinEmpezarDentro)
                                ||
                                (ColisionaEmpiezaDentroDuracionIgual)
                ) return true;

            }
        }
        return false;

    }

    /**
     * Exact, case-sensitive match on template titles.
     */
    private boolean activityAlreadyExists(String activity) {
        for (ScheduleActivity actividad : activitiesList) {
            if (actividad.getTitle().equals(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Placed activities get ids of 11000 and up from createSubjectsView, so any id above 10100
     * counts as one.
     */
    private boolean isNormalActivity(View v) {
        return v.getId() > 10100;
    }

    /**
     * Template carousel blocks use ids from 10002; the upper bound keeps them apart from placed
     * activities.
     */
    private boolean isActivityTemplate(View v) {
        return v.getId() >= 10002 && v.getId() <= 10100;
    }

    /**
     * Id given only to the new-activity block in createActivitiesCarousel.
     */
    private boolean isFixedActivity(View v) {
        return v.getId() == 10001;
    }

    /**
     * Flattens all classes into one subject list in class order, writing each class name into its
     * subjects. The order defines the carousel block ids, so it must match between building the
     * carousel and reading a block back. Returns an empty list when there are no classes.
     */
    private ArrayList<CronoSubject> getAllSubjects() {
        ArrayList<CronoSubject> subjectList = new ArrayList<>();
        if (UnoiApplication.classes != null) {

            // Iterates over a copy of the class list, so the outer loop is not disturbed if the
            // shared list changes while it runs.
            for (CronoClass obj : new ArrayList<>(UnoiApplication.classes)) {
                for (CronoSubject cronoSubject : obj.getSubjects()) {
                    cronoSubject.className = obj.getName();
                    subjectList.add(cronoSubject);
                }
            }
        }

        return subjectList;
    }

    /**
     * Shows the help pages in place of the grid and hides the toolbar through
     * unoiToolbarInteractorListener, which must have been set by a host that implements
     * UnoiToolBarInteractor.
     */
    private void showHelp() {
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Horario", "/MostrarAyudaHorario", "", false));

        //mostrar ayuda
        binding.rlAyuda.setVisibility(View.VISIBLE);
        binding.rlHorario.setVisibility(View.GONE);

        //Ocultar la barra de herramientas mientras se muestra la ayuda
        unoiToolbarInteractorListener.hideToolBar();
    }

    /**
     * Checks whether moving the start hour from initialHour to notEditedInitialValue would push
     * any event above the grid top. If none would, it moves every event by the hour difference and
     * saves. Moving from 8 to 9 with a 64 px hour gives a shift of -64, so an event at 32 would go
     * to -32 and blocks the change. Moving from 8 to 7 gives +64 and always passes.
     */
    public boolean anyEventsOutsideOfBounds(int initialHour, int notEditedInitialValue) {
        int valuePositionToRemove = (initialHour - notEditedInitialValue) * boxHeight;
        boolean anyCollision = false;

        for (JSONScheduleEvent evento : eventsArray) {
            if ((evento.getInitialPosition() + valuePositionToRemove) < 0) {
                anyCollision = true;
                break;
            }
        }

        // Positions are changed here, as part of the check, so callers must not shift the events
        // again.
        if (!anyCollision) {
            for (JSONScheduleEvent evento : eventsArray) {
                evento.setInitialPosition(evento.getInitialPosition() + valuePositionToRemove);
            }
            saveScheduleJSON();
        }

        return anyCollision;
    }

    /**
     * True when any event ends below six hours from the grid top; initHourDialog then keeps the
     * end hour rather than resetting the grid to six hours.
     */
    private boolean showBottomEventLimit() {
        for (JSONScheduleEvent event : eventsArray) {
            int eventBottomPosition = event.getInitialPosition() + event.getDuration();
            if (eventBottomPosition > 6 * boxHeight){
                return true;
            }
        }

        return false;
    }

    /**
     * activitiesList keeps its current value when there is no context.
     */
    private void readActivityJSON() {
        if (getContext() != null) {
            activitiesList = ScheduleManager.getSavedScheduleActivities(getContext());
        }
    }

    /**
     * Loads the saved schedule and redraws the grid for its hours, then uses its event list as
     * eventsArray. The grid is cleared before drawing because onCreateView has already drawn the
     * default one.
     */
    private void readSchedule() {
        if (getContext() != null) {
            schedule = ScheduleManager.getSavedSchedule(getContext());
        }

        setInitialHour(schedule.getStartHour());
        setDuration(schedule.getDuration());
        deleteView();
        createCalendarView(schedule.getStartHour(), schedule.getDuration());
        eventsArray = schedule.getEvents();
    }

    /**
     * Nothing is written without a context, for example after the fragment is detached.
     */
    private void saveScheduleJSON() {
        if (getContext() != null) {
            ScheduleManager.saveScheduleJSON(getContext(), schedule);
        }
    }

    /*
     * Métodos para la activación de los modos de presentación y edición
     * */
    private void setPresentationMode() {
        // Read-only mode: shows the edit button, hides the close-edit button, carousels and hour
        // buttons, and shows the current-time line.
        this.presentationMode = true;
        binding.rlEdicion.setVisibility(View.VISIBLE);
        binding.rlCloseEdition.setVisibility(View.GONE);
        binding.contenedorAbajo.setVisibility(View.GONE);
        deactivateHourButtons();

        //Si estamos en modo presentación, activar la línea de la hora actual
        activateHourLine();
    }

    /**
     * Edit mode: shows the carousels and hour buttons and hides the time line. It also shows every
     * placed block again, so a subject filter set before no longer applies.
     */
    private void setEditMode() {
        this.presentationMode = false;
        binding.rlEdicion.setVisibility(View.GONE);
        binding.rlCloseEdition.setVisibility(View.VISIBLE);
        binding.contenedorAbajo.setVisibility(View.VISIBLE);
        activateHourButtons();
        //Si no estamos en modo presentacion, desactivar la línea de la hora actual
        deactivateHourLine();

        //Mostrar todas las actividades y materias
        activateAllViews();
    }

    /**
     * Writes the static field, so the subject list is shared by every instance of this fragment.
     */
    private void setSubjectsArray(List<CronoSubject> subjects) {
        subjectsArray = subjects;
    }

    /*
     * Métodos para la activación del modo de materias y actividades.
     * */
    private void selectSubjects(){
        // Shows the subjects carousel and class filter and hides the activities carousel; the
        // toggle button switches between this and selectActivities on the subjectsSelected flag.
        subjectsSelected = true;
        binding.tvAyudaArrastrar.setText(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_DRAG_MATTERS_INTO_SCHEDULE));
        binding.fragmentHorarioLabelHalfRightButton.setTextColor(getSafeColor(getContext(),R.color.standard_unselected));
        binding.fragmentHorarioImgHalfLeftButton.setColorFilter(getSafeColor(getContext(), R.color.schedule_half_button_on));
        binding.fragmentHorarioLabelHalfLeftButton.setTextColor(getSafeColor(getContext(), R.color.white));
        binding.fragmentHorarioImgHalfRightButton.setColorFilter(getSafeColor(getContext(), R.color.schedule_half_button_off));

        binding.rlFiltrarClases.setVisibility(View.VISIBLE);
        binding.contenedorActividades.setVisibility(View.GONE);
        binding.scrollMaterias.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the activities carousel and hides the subjects carousel and class filter.
     */
    private void selectActivities(){
        subjectsSelected = false;
        binding.tvAyudaArrastrar.setText(LanguageManager.sharedInstance().localize(R.string.horariokinder_labelayuda_arrastrar_actividades));
        binding.fragmentHorarioLabelHalfRightButton.setTextColor(getSafeColor(getContext(), R.color.white));
        binding.fragmentHorarioImgHalfLeftButton.setColorFilter(getSafeColor(getContext(), R.color.schedule_half_button_off));
        binding.fragmentHorarioLabelHalfLeftButton.setTextColor(getSafeColor(getContext(), R.color.standard_unselected));
        binding.fragmentHorarioImgHalfRightButton.setColorFilter(getSafeColor(getContext(), R.color.schedule_half_button_on));

        binding.rlFiltrarClases.setVisibility(View.GONE);
        binding.contenedorActividades.setVisibility(View.VISIBLE);
        binding.scrollMaterias.setVisibility(View.GONE);
    }

    /**
     * Removes every child except index 0, the column's base view. Children are collected first and
     * removed afterwards, since removing while counting up by index would shift the later children
     * and skip some.
     */
    private void deleteDayView(RelativeLayout relativeLayout) {
        ArrayList<View> childrensToDelete = new ArrayList<View>();
        for (int index = 1; index <= relativeLayout.getChildCount(); index++) {
            childrensToDelete.add(relativeLayout.getChildAt(index));
        }

        for (View child : childrensToDelete) {
            relativeLayout.removeView(child);
        }
    }

    /**
     * Clears the five day columns; rebuildEvents is called afterwards to redraw from eventsArray.
     */
    public void deleteAllViews() {
        deleteDayView(binding.relativeLayoutMonDay);
        deleteDayView(binding.relativeLayoutTueDay);
        deleteDayView(binding.relativeLayoutWedDay);
        deleteDayView(binding.relativeLayoutThuDay);
        deleteDayView(binding.relativeLayoutFriDay);
    }


    /**
     * Hides blocks whose title (child 1) and class name (child 2) equal the given values. Blocks
     * added by createSubjectsView sit directly in the column; blocks from rebuildEvents are
     * wrapped in one more layout, so the else branch looks inside the wrapper's first child.
     */
    private void deactivateSubjectsInDayView(RelativeLayout relativeLayout,String name, String clase) {
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {

            View child = relativeLayout.getChildAt(i);
            if (child instanceof RelativeLayout) {

                RelativeLayout rl = (RelativeLayout) child;
                View linearChild = rl.getChildAt(1);

                if (linearChild instanceof TextView) {
                    //Comprobar si el nombre de la actividad es el mismo que el que se quiere ocultar
                    if (((TextView) linearChild).getText().equals(name)) {
                        View childTxtClase = rl.getChildAt(2);

                        if (childTxtClase instanceof TextView) {
                            if (((TextView) childTxtClase).getText().equals(clase)) child.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A wrapper with no children has nothing to match and is skipped.
                    if (rl.getChildCount() != 0){
                        rl = (RelativeLayout) rl.getChildAt(0);
                        View newLinearChild = rl.getChildAt(1);
                        if (newLinearChild instanceof TextView) {
                            //Comprobar si el nombre de la actividad es el mismo que el que se quiere ocultar
                            if (((TextView) newLinearChild).getText().equals(name)) {
                                View childTxtClase = rl.getChildAt(2);
                                if (childTxtClase instanceof TextView) {
                                    if (((TextView) childTxtClase).getText().equals(clase)) child.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Hides the matching subject blocks in all five day columns.
     */
    private void deactivateRefreshedViews(String name, String clase) {
        deactivateSubjectsInDayView(binding.relativeLayoutMonDay,name,clase);
        deactivateSubjectsInDayView(binding.relativeLayoutTueDay,name,clase);
        deactivateSubjectsInDayView(binding.relativeLayoutWedDay,name,clase);
        deactivateSubjectsInDayView(binding.relativeLayoutThuDay,name,clase);
        deactivateSubjectsInDayView(binding.relativeLayoutFriDay,name,clase);
    }

    /**
     * Shows blocks whose title matches and whose class name matches, or that have no child 2 at
     * all; both direct and wrapped blocks are checked, as in deactivateSubjectsInDayView.
     */
    private void activateDayView(RelativeLayout relativeLayout, String name,String clase) {

        for (int i = 0; i < relativeLayout.getChildCount(); i++) {



            View child = relativeLayout.getChildAt(i);
            if (child instanceof RelativeLayout) {


                RelativeLayout rl = (RelativeLayout) child;
                View linearChild = rl.getChildAt(1);

                if (linearChild instanceof TextView) {

                    if (((TextView) linearChild).getText().equals(name)) {
                        View childTxtClase = rl.getChildAt(2);
                        if (childTxtClase instanceof TextView) {

                            if (((TextView) childTxtClase).getText().equals(clase)) child.setVisibility(View.VISIBLE);
                        }
                        else if (childTxtClase == null){
                            // A block without a third child has no class to compare, so a title
                            // match is enough to show it.
                            child.setVisibility(View.VISIBLE);

                        }
                    }

                } else {
                    if (rl.getChildCount() != 0){
                        rl = (RelativeLayout) rl.getChildAt(0);
                        View newLinearChild = rl.getChildAt(1);
                        if (newLinearChild instanceof TextView) {

                            if (((TextView) newLinearChild).getText().equals(name)) {
                                View childTxtClase = rl.getChildAt(2);
                                if (childTxtClase instanceof TextView) {

                                    if (((TextView) childTxtClase).getText().equals(clase)) child.setVisibility(View.VISIBLE);

                                }
                                else if (childTxtClase == null){
                                    child.setVisibility(View.VISIBLE);

                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows the matching blocks in all five day columns.
     */
    private void activateRefreshedViews(String name, String clase) {
        activateDayView(binding.relativeLayoutMonDay,name, clase);
        activateDayView(binding.relativeLayoutTueDay,name,clase);
        activateDayView(binding.relativeLayoutWedDay,name,clase);
        activateDayView(binding.relativeLayoutThuDay,name, clase);
        activateDayView(binding.relativeLayoutFriDay,name, clase);
    }


    /**
     * Shows every RelativeLayout child of the column, direct blocks and wrappers alike.
     */
    private void activateAllViewsInDay(RelativeLayout relativeLayout) {

        for (int i = 0; i < relativeLayout.getChildCount(); i++) {

            View child = relativeLayout.getChildAt(i);
            if (child instanceof RelativeLayout) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    private void activateAllViews() {
        activateAllViewsInDay(binding.relativeLayoutMonDay);
        activateAllViewsInDay(binding.relativeLayoutTueDay);
        activateAllViewsInDay(binding.relativeLayoutWedDay);
        activateAllViewsInDay(binding.relativeLayoutThuDay);
        activateAllViewsInDay(binding.relativeLayoutFriDay);

    }

    /**
     * Turns a time into a pixel offset from the grid top: hours past the start hour times
     * boxHeight, plus minutes scaled to boxHeight. Start 8 with a 64 px hour puts 10:30 at 2 * 64
     * + 30 * 64 / 60 = 160. Times before the start hour give negative offsets.
     */
    private int getEditedViewPosition(int sHour, int sMinute) {
        int tableViewHeightDrop = (sHour - getInitialHour()) * boxHeight;
        int heightMinPositionEnd = sMinute * boxHeight / 60;
        return tableViewHeightDrop + heightMinPositionEnd;
    }

    /**
     * Pads 0 to 9 with a leading zero and writes larger values as they are: 5 gives "05" and 30
     * gives "30". A negative value gives "00".
     */
    private String minutesToString(int mins) {
        String value = "";
        for (int i = 0; i <= 9; i++) {
            if (mins == i) value = "0" + i;
        }

        if (mins > 9) {
            value = String.valueOf(mins);
        }

        if (value.equals("")){
            value = "00";
        }
        return value;
    }

    /**
     * Whole hours from the grid top plus the start hour: offset 160 with a 64 px hour and start 8
     * gives 10. Minutes are taken by getRealMinutesDrop.
     */
    private int getHoraRealDrop(int hourPosition) {
        return (hourPosition / boxHeight + getInitialHour());
    }

    /**
     * Takes the offset within the hour, converts it to minutes and rounds to a quarter hour:
     * remainder 32 of 64 gives 30. Remainder 60 gives 56.25, which rounds to 60, so it returns 0
     * and moves realHourDrop on by one. realHourDrop must be set before this is called.
     */
    private int getRealMinutesDrop(int hourPosition) {
        int realMin;
        int auxBoxHeight = (hourPosition % boxHeight);
        realMin = (Math.round(((float) auxBoxHeight * 60 / (float) boxHeight) / (float) MINUTES_ROUND)) * MINUTES_ROUND;
        if (realMin == MINUTES_IN_HOUR) {
            realMin = 0;
            realHourDrop++;
        }

        return realMin;
    }

    /**
     * Same rounding as getRealMinutesDrop, but a round-up to 60 moves realEndingHourDrop on, so
     * the end hour must be set first.
     */
    private int getRealMinutesEndDrop(int hourPosition) {
        int minEndingHourDrop;
        int auxBoxHeightMins = (hourPosition % boxHeight);
        minEndingHourDrop = (Math.round(((float) auxBoxHeightMins * 60 / (float) boxHeight) / (float) MINUTES_ROUND)) * MINUTES_ROUND;

        if (minEndingHourDrop == MINUTES_IN_HOUR) {
            minEndingHourDrop = 0;
            realEndingHourDrop++;
        }

        return minEndingHourDrop;
    }

    /**
     * Runs from the create button after the help is closed. It shows a notice, opens the
     * start-hour dialog, restores the toolbar for the build and hides the create panel.
     */
    private void createSchedule() {
        showInformationToast(LanguageManager.sharedInstance().localize(R.string.schedule_alerta_detalle_horario_configurado),
                LanguageManager.sharedInstance().localize(R.string.SCHEDULE_ALERTA_DETALLE_HORARIO_CONFIGURADO));
        initHourDialog();
        if (UnoiApplication.Companion.isKinder()) {
            binding.rlToolBarKinder.setVisibility(View.VISIBLE);
            binding.rlToolBarProfesor.setVisibility(View.GONE);
        } else {
            binding.rlToolBarKinder.setVisibility(View.GONE);
            binding.rlToolBarProfesor.setVisibility(View.VISIBLE);

        }
        binding.rlCreateHorario.setVisibility(View.GONE);
    }

    /**
     * Runs when the help is closed: hides the help and the edit controls and shows the grid area
     * with the create-schedule panel. For non-kinder builds it also asks the host to show its
     * toolbar when a listener is set.
     */
    private void showNotAvailableSchedule() {
        binding.contenedorAbajo.setVisibility(View.GONE);
        binding.rlEdicion.setVisibility(View.GONE);
        binding.rlCloseEdition.setVisibility(View.GONE);
        binding.rlAyuda.setVisibility(View.GONE);
        binding.rlToolBarProfesor.setVisibility(View.GONE);
        binding.rlHorario.setVisibility(View.VISIBLE);
        if (!UnoiApplication.Companion.isKinder()) {
            binding.rlToolBarProfesor.setVisibility(View.GONE);
            if (unoiToolbarInteractorListener != null) {
                unoiToolbarInteractorListener.showToolBar();
            }
        }
        binding.rlCreateHorario.setVisibility(View.VISIBLE);

    }

    //endregion

     /*
    Métodos para la vista de ayuda
     */

    private final View.OnClickListener onClickExpandClassesList = view -> {
        // With no classes loaded the filter would have nothing to list, so the click is ignored.
        if (UnoiApplication.classes == null || UnoiApplication.classes.size() <= 0) return;
        showDialogFilterSubjects();
    };

    /**
     * Closing the help leads to the create-schedule panel rather than straight to the grid.
     */
    private final View.OnClickListener onClickCloseHelp = view -> showNotAvailableSchedule();

    /*
    Métodos para abrir EventPopup cuando se entra en modo presentación y haces click sobre una materia
    */
    private final View.OnClickListener onClickShowPopup = view -> {
        // Opens the popup for the placed event with this view's id, from its stored position, day
        // and duration, with the delete button allowed. Views with no stored event open nothing.
        final int id = view.getId();
            for (JSONScheduleEvent event : eventsArray) {
                if (id == event.getId()) {
                    createPopup(event.getInitialPosition(), event.getWeekDay(), event.getDuration(), ((View) view), true, event.getTitle());
                }
            }


    };
}
