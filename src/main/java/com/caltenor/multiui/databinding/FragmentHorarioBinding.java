/*
 * Gives typed access to the views of the fragment_horario layout so callers can reach each one
 * without looking it up by ID again. Control enters through inflate, which builds the view tree
 * from the layout resource, attaches it to a parent if asked, and passes the root to bind. bind
 * looks up all 73 required children one by one and either builds an instance holding every
 * reference or throws, naming the first ID it could not find. Each field is final and set once in
 * the private constructor, so an instance never changes after bind returns it.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.tablet.common.schedule.DayWeekView;

/**
 * One instance holds one inflated tree. Callers obtain it only through inflate or bind, because
 * the constructor is private. Every public field is non-null by construction, since bind returns
 * only after each lookup has succeeded.
 */
public final class FragmentHorarioBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object that bind received, cast
   * to RelativeLayout, so the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCreateHorario;

  @NonNull
  public final Button btnCerrarAyuda;

  @NonNull
  public final RelativeLayout buttonLogOut;

  @NonNull
  public final LinearLayout contenedorAbajo;

  @NonNull
  public final LinearLayout contenedorActividades;

  @NonNull
  public final Button fragmentHorarioBtnBack;

  @NonNull
  public final Button fragmentHorarioBtnLogout;

  @NonNull
  public final RelativeLayout fragmentHorarioContainerFilterSubjectsButton;

  /**
   * Typed as FragmentContainerView, so it can host a child fragment; which fragment goes into it
   * is decided elsewhere.
   */
  @NonNull
  public final FragmentContainerView fragmentHorarioContainerSearchButton;

  @NonNull
  public final ImageView fragmentHorarioImgEmptyScheduleIcon;

  @NonNull
  public final ImageView fragmentHorarioImgHalfLeftButton;

  @NonNull
  public final ImageView fragmentHorarioImgHalfRightButton;

  @NonNull
  public final TextView fragmentHorarioLabelHalfLeftButton;

  @NonNull
  public final TextView fragmentHorarioLabelHalfRightButton;

  @NonNull
  public final ImageView fragmentScheduleImgEmptySchedule;

  @NonNull
  public final ImageView ivAyuda;

  @NonNull
  public final ImageView ivDeleteBtn;

  @NonNull
  public final ImageView ivEdicion;

  /**
   * Declared as Button even though the name starts with iv. The view carrying this ID must really
   * be a Button, or the assignment in bind fails.
   */
  @NonNull
  public final Button ivFilterSubjects;

  @NonNull
  public final ImageView ivFiltrarClases;

  @NonNull
  public final ImageView ivPresentacion;

  @NonNull
  public final LinearLayout layoutActividades;

  @NonNull
  public final LinearLayout layoutCuadricula;

  @NonNull
  public final LinearLayout layoutDrop;

  @NonNull
  public final LinearLayout layoutMaterias;

  @NonNull
  public final LinearLayout layoutPlantillaActividad;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFiltroMaterias;

  @NonNull
  public final LinearLayout llLineOptionTopMain;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RelativeLayout relativeLayout242;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * The five day containers, and the five DayWeekView fields further down, are separate fields
   * rather than a collection. Code that walks the week has to name each of them.
   */
  @NonNull
  public final RelativeLayout relativeLayoutFriDay;

  @NonNull
  public final RelativeLayout relativeLayoutMonDay;

  @NonNull
  public final RelativeLayout relativeLayoutThuDay;

  @NonNull
  public final RelativeLayout relativeLayoutTueDay;

  @NonNull
  public final RelativeLayout relativeLayoutWedDay;

  @NonNull
  public final RelativeLayout rlAyuda;

  @NonNull
  public final ConstraintLayout rlAyudaArrastrar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlCloseEdition;

  @NonNull
  public final ConstraintLayout rlCreateHorario;

  @NonNull
  public final RelativeLayout rlDayWeek;

  @NonNull
  public final RelativeLayout rlEdicion;

  @NonNull
  public final RelativeLayout rlFiltrarClases;

  @NonNull
  public final RelativeLayout rlHorario;

  @NonNull
  public final RelativeLayout rlHoras;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlTabla;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final RelativeLayout rlToolBarKinder;

  @NonNull
  public final RelativeLayout rlToolBarProfesor;

  @NonNull
  public final RelativeLayout rlTopContenedorAbajo;

  @NonNull
  public final HorizontalScrollView scrollActividades;

  @NonNull
  public final HorizontalScrollView scrollMaterias;

  @NonNull
  public final ScrollView svTabla;

  /**
   * DayWeekView is this program's own view class. bind accepts only a view of that class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final DayWeekView textViewFri;

  @NonNull
  public final DayWeekView textViewMon;

  @NonNull
  public final DayWeekView textViewThu;

  @NonNull
  public final DayWeekView textViewTue;

  @NonNull
  public final DayWeekView textViewWed;

  @NonNull
  public final ConstraintLayout tggBtnActividadesMaterias;

  @NonNull
  public final TextView tvAyudaArrastrar;

  @NonNull
  public final TextView tvHorarioNoDisponible;

  @NonNull
  public final TextView tvLabelFiltroMaterias;

  @NonNull
  public final TextView tvLista;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Last field in the list. A new view in the layout needs a field here, a constructor parameter
   * and assignment, and a lookup in bind, all kept in the same order.
   */
  @NonNull
  public final ViewPager viewPagerAyuda;

  /**
   * Only bind calls this, after every argument has passed its null check. The argument order must
   * match the call in bind exactly, because adjacent parameters share types and a swap would still
   * compile.
   */
  private FragmentHorarioBinding(@NonNull RelativeLayout rootView, @NonNull Button btCreateHorario,
      @NonNull Button btnCerrarAyuda, @NonNull RelativeLayout buttonLogOut,
      @NonNull LinearLayout contenedorAbajo, @NonNull LinearLayout contenedorActividades,
      @NonNull Button fragmentHorarioBtnBack, @NonNull Button fragmentHorarioBtnLogout,
      @NonNull RelativeLayout fragmentHorarioContainerFilterSubjectsButton,
      @NonNull FragmentContainerView fragmentHorarioContainerSearchButton,
      @NonNull ImageView fragmentHorarioImgEmptyScheduleIcon, @NonNull ImageView fragmentHorarioImgHalfLeftButton,
      @NonNull ImageView fragmentHorarioImgHalfRightButton,
      @NonNull TextView fragmentHorarioLabelHalfLeftButton,
      @NonNull TextView fragmentHorarioLabelHalfRightButton,
      @NonNull ImageView fragmentScheduleImgEmptySchedule, @NonNull ImageView ivAyuda,
      @NonNull ImageView ivDeleteBtn, @NonNull ImageView ivEdicion, @NonNull Button ivFilterSubjects,
      @NonNull ImageView ivFiltrarClases, @NonNull ImageView ivPresentacion,
      @NonNull LinearLayout layoutActividades, @NonNull LinearLayout layoutCuadricula,
      @NonNull LinearLayout layoutDrop, @NonNull LinearLayout layoutMaterias,
      @NonNull LinearLayout layoutPlantillaActividad, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFiltroMaterias,
      @NonNull LinearLayout llLineOptionTopMain, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup radiogroup,
      @NonNull RelativeLayout relativeLayout242, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayoutFriDay, @NonNull RelativeLayout relativeLayoutMonDay,
      @NonNull RelativeLayout relativeLayoutThuDay, @NonNull RelativeLayout relativeLayoutTueDay,
      @NonNull RelativeLayout relativeLayoutWedDay, @NonNull RelativeLayout rlAyuda,
      @NonNull ConstraintLayout rlAyudaArrastrar, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlCloseEdition, @NonNull ConstraintLayout rlCreateHorario,
      @NonNull RelativeLayout rlDayWeek, @NonNull RelativeLayout rlEdicion,
      @NonNull RelativeLayout rlFiltrarClases, @NonNull RelativeLayout rlHorario,
      @NonNull RelativeLayout rlHoras, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlTabla, @NonNull RelativeLayout rlToolBar,
      @NonNull RelativeLayout rlToolBarKinder, @NonNull RelativeLayout rlToolBarProfesor,
      @NonNull RelativeLayout rlTopContenedorAbajo, @NonNull HorizontalScrollView scrollActividades,
      @NonNull HorizontalScrollView scrollMaterias, @NonNull ScrollView svTabla,
      @NonNull DayWeekView textViewFri, @NonNull DayWeekView textViewMon,
      @NonNull DayWeekView textViewThu, @NonNull DayWeekView textViewTue,
      @NonNull DayWeekView textViewWed, @NonNull ConstraintLayout tggBtnActividadesMaterias,
      @NonNull TextView tvAyudaArrastrar, @NonNull TextView tvHorarioNoDisponible,
      @NonNull TextView tvLabelFiltroMaterias, @NonNull TextView tvLista,
      @NonNull TextView tvToolbarTitle, @NonNull ViewPager viewPagerAyuda) {
    // Stores the reference as given; no view is copied or re-parented here.
    this.rootView = rootView;
    this.btCreateHorario = btCreateHorario;
    this.btnCerrarAyuda = btnCerrarAyuda;
    this.buttonLogOut = buttonLogOut;
    this.contenedorAbajo = contenedorAbajo;
    this.contenedorActividades = contenedorActividades;
    this.fragmentHorarioBtnBack = fragmentHorarioBtnBack;
    this.fragmentHorarioBtnLogout = fragmentHorarioBtnLogout;
    this.fragmentHorarioContainerFilterSubjectsButton = fragmentHorarioContainerFilterSubjectsButton;
    this.fragmentHorarioContainerSearchButton = fragmentHorarioContainerSearchButton;
    this.fragmentHorarioImgEmptyScheduleIcon = fragmentHorarioImgEmptyScheduleIcon;
    this.fragmentHorarioImgHalfLeftButton = fragmentHorarioImgHalfLeftButton;
    this.fragmentHorarioImgHalfRightButton = fragmentHorarioImgHalfRightButton;
    this.fragmentHorarioLabelHalfLeftButton = fragmentHorarioLabelHalfLeftButton;
    this.fragmentHorarioLabelHalfRightButton = fragmentHorarioLabelHalfRightButton;
    this.fragmentScheduleImgEmptySchedule = fragmentScheduleImgEmptySchedule;
    this.ivAyuda = ivAyuda;
    this.ivDeleteBtn = ivDeleteBtn;
    this.ivEdicion = ivEdicion;
    this.ivFilterSubjects = ivFilterSubjects;
    this.ivFiltrarClases = ivFiltrarClases;
    this.ivPresentacion = ivPresentacion;
    this.layoutActividades = layoutActividades;
    this.layoutCuadricula = layoutCuadricula;
    this.layoutDrop = layoutDrop;
    this.layoutMaterias = layoutMaterias;
    this.layoutPlantillaActividad = layoutPlantillaActividad;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llBottom = llBottom;
    this.llFiltroMaterias = llFiltroMaterias;
    this.llLineOptionTopMain = llLineOptionTopMain;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radiogroup = radiogroup;
    this.relativeLayout242 = relativeLayout242;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayoutFriDay = relativeLayoutFriDay;
    this.relativeLayoutMonDay = relativeLayoutMonDay;
    this.relativeLayoutThuDay = relativeLayoutThuDay;
    this.relativeLayoutTueDay = relativeLayoutTueDay;
    this.relativeLayoutWedDay = relativeLayoutWedDay;
    this.rlAyuda = rlAyuda;
    this.rlAyudaArrastrar = rlAyudaArrastrar;
    this.rlBack = rlBack;
    this.rlCloseEdition = rlCloseEdition;
    this.rlCreateHorario = rlCreateHorario;
    this.rlDayWeek = rlDayWeek;
    this.rlEdicion = rlEdicion;
    this.rlFiltrarClases = rlFiltrarClases;
    this.rlHorario = rlHorario;
    this.rlHoras = rlHoras;
    this.rlMain = rlMain;
    this.rlTabla = rlTabla;
    this.rlToolBar = rlToolBar;
    this.rlToolBarKinder = rlToolBarKinder;
    this.rlToolBarProfesor = rlToolBarProfesor;
    this.rlTopContenedorAbajo = rlTopContenedorAbajo;
    this.scrollActividades = scrollActividades;
    this.scrollMaterias = scrollMaterias;
    this.svTabla = svTabla;
    this.textViewFri = textViewFri;
    this.textViewMon = textViewMon;
    this.textViewThu = textViewThu;
    this.textViewTue = textViewTue;
    this.textViewWed = textViewWed;
    this.tggBtnActividadesMaterias = tggBtnActividadesMaterias;
    this.tvAyudaArrastrar = tvAyudaArrastrar;
    this.tvHorarioNoDisponible = tvHorarioNoDisponible;
    this.tvLabelFiltroMaterias = tvLabelFiltroMaterias;
    this.tvLista = tvLista;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPagerAyuda = viewPagerAyuda;
  }

  /**
   * Returns the view that bind received, which after inflate is the top view of the layout rather
   * than the parent it may have been added to. A fragment would typically return this from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known. With a null parent, LayoutInflater does not
   * build layout params for the root, so size attributes set on the layout's root element are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentHorarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here keeps the three-argument version from touching the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent, even without attaching, lets LayoutInflater build the root's layout params
   * from the parent's type. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentHorarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this step. With true, LayoutInflater would return the parent
    // instead of the layout's root, and bind would then search the wrong view and cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_horario, parent, false);
    // Attaching is done by hand so the local root still refers to the inflated view. If
    // attachToParent is true while parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. The lookups only search below root, so being inside a parent
    // does not change what they find.
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated some other way, for example a fragment's existing
   * view, as long as it is this layout. bind never returns null: it either returns a complete
   * instance or throws.
   */
  @NonNull
  public static FragmentHorarioBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed. The error message after the block reads it.
    int id;
    // Each failed lookup breaks out of this labeled block. The success path returns from inside
    // the block, so the code after it runs only when a required view is missing.
    missingId: {
      // Lookups run in alphabetical order of ID name, not in layout or weekday order. When several
      // views are missing, only the first in that order is reported. For example, if both ivAyuda
      // and tvLista are absent, the message names ivAyuda, because its check runs earlier.
      id = R.id.btCreateHorario;
      // The element type is inferred from the variable. If a view with this ID exists but is not a
      // Button, a ClassCastException is thrown here instead of the missing-ID error.
      Button btCreateHorario = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID exists below rootView. The checks are sequential,
      // so a failure here skips all the later lookups.
      if (btCreateHorario == null) {
        break missingId;
      }

      id = R.id.btnCerrarAyuda;
      Button btnCerrarAyuda = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrarAyuda == null) {
        break missingId;
      }

      id = R.id.buttonLogOut;
      RelativeLayout buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.contenedorAbajo;
      LinearLayout contenedorAbajo = ViewBindings.findChildViewById(rootView, id);
      if (contenedorAbajo == null) {
        break missingId;
      }

      id = R.id.contenedorActividades;
      LinearLayout contenedorActividades = ViewBindings.findChildViewById(rootView, id);
      if (contenedorActividades == null) {
        break missingId;
      }

      id = R.id.fragment_horario__btn__back;
      Button fragmentHorarioBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHorarioBtnBack == null) {
        break missingId;
      }

      id = R.id.fragment_horario__btn__logout;
      Button fragmentHorarioBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHorarioBtnLogout == null) {
        break missingId;
      }

      // IDs with double underscores map to camelCase variables and fields, for example
      // fragment_horario__container__filter_subjects_button becomes
      // fragmentHorarioContainerFilterSubjectsButton. Only the R.id name on the left has to match
      // the layout.
      id = R.id.fragment_horario__container__filter_subjects_button;
      RelativeLayout fragmentHorarioContainerFilterSubjectsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHorarioContainerFilterSubjectsButton == null) {
        break missingId;
      }

      // Finding this container does not mean a fragment has already been placed in it. The lookup
      // needs only the view itself to exist.
      id = R.id.fragment_horario__container__search_button;
      FragmentContainerView fragmentHorarioContainerSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHorarioContainerSearchButton == null) {
        break missingId;
      }

      id = R.id.fragment_horario__img__empty_schedule_icon;
      ImageView fragmentHorarioImgEmptyScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHorarioImgEmptyScheduleIcon == null) {
        break missingId;
      }

      id = R.id.fragment_horario__img__half_left_button;
      ImageView fragmentHorarioImgHalfLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHorarioImgHalfLeftButton == null) {
        break missingId;
      }

      id = R.id.fragment_horario__img__half_right_button;
      ImageView fragmentHorarioImgHalfRightButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHorarioImgHalfRightButton == null) {
        break missingId;
      }

      id = R.id.fragment_horario__label__half_left_button;
      TextView fragmentHorarioLabelHalfLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHorarioLabelHalfLeftButton == null) {
        break missingId;
      }

      id = R.id.fragment_horario__label__half_right_button;
      TextView fragmentHorarioLabelHalfRightButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHorarioLabelHalfRightButton == null) {
        break missingId;
      }

      id = R.id.fragment_schedule__img__empty_schedule;
      ImageView fragmentScheduleImgEmptySchedule = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleImgEmptySchedule == null) {
        break missingId;
      }

      id = R.id.ivAyuda;
      ImageView ivAyuda = ViewBindings.findChildViewById(rootView, id);
      if (ivAyuda == null) {
        break missingId;
      }

      id = R.id.ivDeleteBtn;
      ImageView ivDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBtn == null) {
        break missingId;
      }

      id = R.id.ivEdicion;
      ImageView ivEdicion = ViewBindings.findChildViewById(rootView, id);
      if (ivEdicion == null) {
        break missingId;
      }

      // The target variable is a Button. An ImageView under this ID, as the iv prefix might
      // suggest, would end in a ClassCastException rather than a missing-ID error.
      id = R.id.ivFilterSubjects;
      Button ivFilterSubjects = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterSubjects == null) {
        break missingId;
      }

      id = R.id.ivFiltrarClases;
      ImageView ivFiltrarClases = ViewBindings.findChildViewById(rootView, id);
      if (ivFiltrarClases == null) {
        break missingId;
      }

      id = R.id.ivPresentacion;
      ImageView ivPresentacion = ViewBindings.findChildViewById(rootView, id);
      if (ivPresentacion == null) {
        break missingId;
      }

      id = R.id.layoutActividades;
      LinearLayout layoutActividades = ViewBindings.findChildViewById(rootView, id);
      if (layoutActividades == null) {
        break missingId;
      }

      id = R.id.layoutCuadricula;
      LinearLayout layoutCuadricula = ViewBindings.findChildViewById(rootView, id);
      if (layoutCuadricula == null) {
        break missingId;
      }

      id = R.id.layoutDrop;
      LinearLayout layoutDrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrop == null) {
        break missingId;
      }

      id = R.id.layoutMaterias;
      LinearLayout layoutMaterias = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterias == null) {
        break missingId;
      }

      id = R.id.layoutPlantillaActividad;
      LinearLayout layoutPlantillaActividad = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantillaActividad == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llFiltroMaterias;
      LinearLayout llFiltroMaterias = ViewBindings.findChildViewById(rootView, id);
      if (llFiltroMaterias == null) {
        break missingId;
      }

      id = R.id.llLineOptionTopMain;
      LinearLayout llLineOptionTopMain = ViewBindings.findChildViewById(rootView, id);
      if (llLineOptionTopMain == null) {
        break missingId;
      }

      // Each radio button is looked up by its own ID, independently of the RadioGroup below. The
      // checks do not test which button sits inside which group.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      // The group is found after its buttons only because of the alphabetical order, where "B"
      // sorts before "g". Nothing here depends on parent-before-child order.
      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // IDs with numeric suffixes, such as relativeLayout242 and relativeLayout3, are still
      // required. Removing one from the layout makes bind throw even if no other code uses the
      // field.
      id = R.id.relativeLayout242;
      RelativeLayout relativeLayout242 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout242 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutFriDay;
      RelativeLayout relativeLayoutFriDay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFriDay == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMonDay;
      RelativeLayout relativeLayoutMonDay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMonDay == null) {
        break missingId;
      }

      id = R.id.relativeLayoutThuDay;
      RelativeLayout relativeLayoutThuDay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutThuDay == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTueDay;
      RelativeLayout relativeLayoutTueDay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTueDay == null) {
        break missingId;
      }

      id = R.id.relativeLayoutWedDay;
      RelativeLayout relativeLayoutWedDay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWedDay == null) {
        break missingId;
      }

      id = R.id.rlAyuda;
      RelativeLayout rlAyuda = ViewBindings.findChildViewById(rootView, id);
      if (rlAyuda == null) {
        break missingId;
      }

      id = R.id.rlAyudaArrastrar;
      ConstraintLayout rlAyudaArrastrar = ViewBindings.findChildViewById(rootView, id);
      if (rlAyudaArrastrar == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlCloseEdition;
      RelativeLayout rlCloseEdition = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseEdition == null) {
        break missingId;
      }

      id = R.id.rlCreateHorario;
      ConstraintLayout rlCreateHorario = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateHorario == null) {
        break missingId;
      }

      id = R.id.rlDayWeek;
      RelativeLayout rlDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlDayWeek == null) {
        break missingId;
      }

      id = R.id.rlEdicion;
      RelativeLayout rlEdicion = ViewBindings.findChildViewById(rootView, id);
      if (rlEdicion == null) {
        break missingId;
      }

      id = R.id.rlFiltrarClases;
      RelativeLayout rlFiltrarClases = ViewBindings.findChildViewById(rootView, id);
      if (rlFiltrarClases == null) {
        break missingId;
      }

      id = R.id.rlHorario;
      RelativeLayout rlHorario = ViewBindings.findChildViewById(rootView, id);
      if (rlHorario == null) {
        break missingId;
      }

      id = R.id.rlHoras;
      RelativeLayout rlHoras = ViewBindings.findChildViewById(rootView, id);
      if (rlHoras == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlTabla;
      RelativeLayout rlTabla = ViewBindings.findChildViewById(rootView, id);
      if (rlTabla == null) {
        break missingId;
      }

      id = R.id.rlToolBar;
      RelativeLayout rlToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.rlToolBarKinder;
      RelativeLayout rlToolBarKinder = ViewBindings.findChildViewById(rootView, id);
      if (rlToolBarKinder == null) {
        break missingId;
      }

      id = R.id.rlToolBarProfesor;
      RelativeLayout rlToolBarProfesor = ViewBindings.findChildViewById(rootView, id);
      if (rlToolBarProfesor == null) {
        break missingId;
      }

      id = R.id.rlTopContenedorAbajo;
      RelativeLayout rlTopContenedorAbajo = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContenedorAbajo == null) {
        break missingId;
      }

      id = R.id.scrollActividades;
      HorizontalScrollView scrollActividades = ViewBindings.findChildViewById(rootView, id);
      if (scrollActividades == null) {
        break missingId;
      }

      id = R.id.scrollMaterias;
      HorizontalScrollView scrollMaterias = ViewBindings.findChildViewById(rootView, id);
      if (scrollMaterias == null) {
        break missingId;
      }

      id = R.id.svTabla;
      ScrollView svTabla = ViewBindings.findChildViewById(rootView, id);
      if (svTabla == null) {
        break missingId;
      }

      // Days are checked in the order Fri, Mon, Thu, Tue, Wed, so a missing Friday view is
      // reported ahead of a missing Monday view.
      id = R.id.textViewFri;
      DayWeekView textViewFri = ViewBindings.findChildViewById(rootView, id);
      if (textViewFri == null) {
        break missingId;
      }

      id = R.id.textViewMon;
      DayWeekView textViewMon = ViewBindings.findChildViewById(rootView, id);
      if (textViewMon == null) {
        break missingId;
      }

      id = R.id.textViewThu;
      DayWeekView textViewThu = ViewBindings.findChildViewById(rootView, id);
      if (textViewThu == null) {
        break missingId;
      }

      id = R.id.textViewTue;
      DayWeekView textViewTue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTue == null) {
        break missingId;
      }

      id = R.id.textViewWed;
      DayWeekView textViewWed = ViewBindings.findChildViewById(rootView, id);
      if (textViewWed == null) {
        break missingId;
      }

      id = R.id.tggBtnActividadesMaterias;
      ConstraintLayout tggBtnActividadesMaterias = ViewBindings.findChildViewById(rootView, id);
      if (tggBtnActividadesMaterias == null) {
        break missingId;
      }

      id = R.id.tvAyudaArrastrar;
      TextView tvAyudaArrastrar = ViewBindings.findChildViewById(rootView, id);
      if (tvAyudaArrastrar == null) {
        break missingId;
      }

      id = R.id.tvHorarioNoDisponible;
      TextView tvHorarioNoDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvHorarioNoDisponible == null) {
        break missingId;
      }

      id = R.id.tvLabelFiltroMaterias;
      TextView tvLabelFiltroMaterias = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFiltroMaterias == null) {
        break missingId;
      }

      id = R.id.tvLista;
      TextView tvLista = ViewBindings.findChildViewById(rootView, id);
      if (tvLista == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means all 73 references are non-null.
      id = R.id.viewPagerAyuda;
      ViewPager viewPagerAyuda = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAyuda == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has succeeded. If the root is not a
      // RelativeLayout, a ClassCastException is thrown here even though every child was found.
      return new FragmentHorarioBinding((RelativeLayout) rootView, btCreateHorario, btnCerrarAyuda,
          buttonLogOut, contenedorAbajo, contenedorActividades, fragmentHorarioBtnBack,
          fragmentHorarioBtnLogout, fragmentHorarioContainerFilterSubjectsButton,
          fragmentHorarioContainerSearchButton, fragmentHorarioImgEmptyScheduleIcon, fragmentHorarioImgHalfLeftButton,
          fragmentHorarioImgHalfRightButton, fragmentHorarioLabelHalfLeftButton,
          fragmentHorarioLabelHalfRightButton, fragmentScheduleImgEmptySchedule, ivAyuda, ivDeleteBtn,
          ivEdicion, ivFilterSubjects, ivFiltrarClases, ivPresentacion, layoutActividades,
          layoutCuadricula, layoutDrop, layoutMaterias, layoutPlantillaActividad, linearLayout1,
          linearLayout2, linearLayout3, llBottom, llFiltroMaterias, llLineOptionTopMain,
          radioButton, radioButton2, radiogroup, relativeLayout242, relativeLayout3,
          relativeLayoutFriDay, relativeLayoutMonDay, relativeLayoutThuDay, relativeLayoutTueDay,
          relativeLayoutWedDay, rlAyuda, rlAyudaArrastrar, rlBack, rlCloseEdition, rlCreateHorario,
          rlDayWeek, rlEdicion, rlFiltrarClases, rlHorario, rlHoras, rlMain, rlTabla, rlToolBar,
          rlToolBarKinder, rlToolBarProfesor, rlTopContenedorAbajo, scrollActividades,
          scrollMaterias, svTabla, textViewFri, textViewMon, textViewThu, textViewTue, textViewWed,
          tggBtnActividadesMaterias, tvAyudaArrastrar, tvHorarioNoDisponible, tvLabelFiltroMaterias,
          tvLista, tvToolbarTitle, viewPagerAyuda);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName turns
    // that number into a readable name in "package:type/entry" form. If the ID is not a known
    // resource, it throws Resources.NotFoundException instead of reaching the line below.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so a caller that receives an
    // instance can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
