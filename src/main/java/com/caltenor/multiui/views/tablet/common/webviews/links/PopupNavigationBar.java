/*
 * Builds and shows a drop-down PopupWindow for one toolbar action of a book reader, chosen by the
 * itemId code passed in. The constructor stores the code, the anchor view and a
 * PopupNavigationBarInterface listener. initView then inflates the layout from getLayoutId, picks
 * focus and touch-dismiss behaviour, fills the items through initItemsForPopup and anchors the
 * window under viewToDrop. The user's choices inside the popup (menu items, typed notes or
 * bookmark names, lessons, units and digital objects) go back through the listener, and closePopup
 * dismisses the window. Lesson and book data are read from static fields on UnoiApplication.
 */
package com.caltenor.multiui.views.tablet.common.webviews.links;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.UnoiApplication;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.model.DigitalObject;
import com.caltenor.multiui.model.Lessons;
import com.caltenor.multiui.model.Unit;
import com.caltenor.multiui.views.tablet.common.webviews.BookStructure;

public class PopupNavigationBar extends LinearLayout
{
    ///////////////////////////////////////////////////////////////////
    /////////////////////////   Constants    ////////////////////////
    /////////////////////////////////////////////////////////////////

    public static final int ACTION_SHOW_TEACHER = 0;
    /**
     * These codes serve two roles: itemId uses them to select a layout and its item setup, and the
     * items pass them back to the listener as action codes. The values run from 0 to 10 with no
     * gaps.
     */
    public static final int ACTION_SHOW_STUDENT = 1;
    public static final int ACTION_GO_LESSON = 2;
    public static final int ACTION_ADD_NOTE = 3;
    public static final int ACTION_ADD_LINK = 4;
    public static final int ACTION_DEL_LINK = 5;
    public static final int ACTION_SET_HIGHLIGHT = 6;
    public static final int ACTION_UNSET_HIGHLIGHT = 7;
    public static final int ACTION_ADD_BOOKMARK = 8;
    public static final int ACTION_SHOW_BOOKMARK = 9;
    public static final int ACTION_HIDE_BOOKMARK = 10;

    ///////////////////////////////////////////////////////////////////
    ///////////////////////// Properties    /////////////////////////
    /////////////////////////////////////////////////////////////////

    private Context mContext;
    /**
     * Created once in initView and never replaced; closePopup checks it for null because the
     * window is only assigned there.
     */
    private PopupWindow popupWindow;
    /**
     * Selects the layout, the focus mode and the item setup. With the AttributeSet constructor it
     * keeps its default of 0, which is ACTION_SHOW_TEACHER.
     */
    private int itemId;
    /**
     * Anchor for showAsDropDown; when null, the popup is built but never shown.
     */
    private View viewToDrop;
    private TextView newBookmarkTextView;
    /**
     * Declared as TextView but holds the same EditText that initViewAddBookmarks also looks up as
     * a local; only the hint is set through this field.
     */
    private TextView etAddBookmark;


    /**
     * Receives every user choice made in the popup. It is never assigned by the AttributeSet
     * constructor, so it stays null on that path.
     */
    private PopupNavigationBarInterface listener;

    ///////////////////////////////////////////////////////////////////
    ///////////////////////// Constructors    /////////////////////////
    /////////////////////////////////////////////////////////////////

    public PopupNavigationBar(Context context, int itemId, View viewToDrop, PopupNavigationBarInterface listener)
    {
        super(context);
        this.mContext = context;
        this.itemId = itemId;
        this.viewToDrop = viewToDrop;
        this.listener = listener;
        // initView runs last because it reads itemId, viewToDrop and listener, so these must be
        // assigned before it.
        this.initView();
    }

    /**
     * Used for inflation from XML. itemId stays 0, viewToDrop and listener stay null, so the
     * teacher menu is built but not shown, and its items get a null listener.
     */
    public PopupNavigationBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext = context;
        this.initView();

    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////// Private Methods    /////////////////////////
    /////////////////////////////////////////////////////////////////

    private void initView()
    {
        // The inflated view becomes the popup content directly, with no parent; the PopupWindow
        // gives it its size (WRAP_CONTENT in both directions).
        LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        final View view = layoutInflater.inflate(getLayoutId(), null);

        // The note and add-bookmark popups hold text fields, so they are made focusable (last
        // constructor argument true) so that the EditText can take keyboard input.
        if (this.itemId == ACTION_ADD_NOTE || this.itemId == ACTION_ADD_BOOKMARK)
        {
            this.popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            // Touch evento para cerrar cuando se de touch fuera del popup
            this.popupWindow.setTouchInterceptor(new OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    // A touch counts as outside when the system reports ACTION_OUTSIDE, or when a
                    // DOWN lands beyond the view's bounds. For example, on a 300×120 view a DOWN
                    // at x=-4 or y=120 closes the popup. Returning false lets the popup go on
                    // handling the event as usual.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE || (event.getAction() == MotionEvent.ACTION_DOWN
                            && (event.getX() < 0 || event.getY() < 0 || event.getX() >= v.getWidth() || event.getY() >= v.getHeight())))
                    {
                        closePopup();
                    }
                    return false;
                }
            });
        }
        else if (this.itemId == ACTION_SHOW_BOOKMARK)
        {
            // Popup con foco; un toque lo cierra y avisa que no hay seleccion
            this.popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            // The summary-style book popup is also focusable. An ACTION_DOWN that reaches the root
            // view's own listener closes it first and then tells the listener that nothing was
            // picked. Returning false leaves the event unconsumed.
            view.setOnTouchListener(new OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        closePopup();
                        listener.notSelectedItems();

                    }
                    return false;
                }
            });
        }
        else
        {
            // Menu popups without text input are not focusable, so they take no keyboard focus.
            this.popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
        }


        // inicializo los items del menu
        this.initItemsForPopup(view);

        // lo asocio al objeto que lo invoco
        if (this.viewToDrop != null)
        {
            // Drops the window just below the anchor view.
            this.popupWindow.showAsDropDown(this.viewToDrop);
        }


    }

    /**
     * Public so the host can dismiss the popup too; the callbacks in initBook call it after
     * notifying the listener.
     */
    public void closePopup()
    {
        if (this.popupWindow != null)
        {
            this.popupWindow.dismiss();
        }
    }

    private void initItemsForPopup(View view)
    {

        // Must stay in step with getLayoutId. Each case reads ids that only exist in the layout
        // picked there. ACTION_DEL_LINK fills the menu_highlights items and ACTION_SET_HIGHLIGHT
        // fills the menu_bookmarks items, matching that mapping.
        switch (this.itemId)
        {
            case ACTION_SHOW_TEACHER:
                this.initViewItemTeacher(view);
                break;
            case ACTION_GO_LESSON:
                this.initViewLessons(view);
                break;
            case ACTION_ADD_NOTE:
                this.initViewNotes(view);
                break;
            case ACTION_ADD_LINK:
                this.initViewLinks(view);
                break;
            case ACTION_DEL_LINK:
                this.initViewHighLight(view);
                break;
            case ACTION_SET_HIGHLIGHT:
                this.initViewBookmarks(view);
                break;
            case ACTION_ADD_BOOKMARK:
                this.initViewAddBookmarks(view);
                break;
            case ACTION_SHOW_BOOKMARK:
                this.initBook(view);
                break;
            default:
                break;
        }
    }


    /**
     * Fills the shared menu_summary container with a BookStructure view of the whole book and
     * wires its three click callbacks back to the listener.
     */
    private void initBook(View view)
    {
        LinearLayout llContentItems = (LinearLayout) view.findViewById(R.id.llContentItems);
        // The bordered background is set first; if the container already had children, they are
        // cleared and the background is replaced by plain white.
        llContentItems.setBackgroundResource(R.drawable.white_rectangle_grey_border);

        if (llContentItems.getChildCount() > 0)
        {
            llContentItems.removeAllViews();
            llContentItems.setBackgroundColor(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));

        }

        BookStructure bookStructure = new BookStructure(this.mContext);

        // The book comes from the static UnoiApplication.book, so this popup shows whatever book
        // is current at build time.
        bookStructure.setBook(UnoiApplication.book);

        bookStructure.setOnDigitalObjectClickListener(new BookStructure.OnDigitalObjectClickListener()
        {
            @Override
            public void onDigitalObjectClicked(DigitalObject digitalObject)
            {
                // The listener is told before the window is dismissed.
                listener.callDigitalObject(digitalObject);
                closePopup();
            }
        });

        bookStructure.setOnUnitLessonClickListener(new BookStructure.OnUnitLessonClickListener()
        {
            @Override
            public void onUnitLessonClickListener(Unit unit, Lessons lesson)
            {

                // A callback with a null lesson is ignored and the popup stays open.
                if (lesson != null)
                {
                    listener.callLessonFromUnit(unit, lesson);
                    closePopup();
                }


            }

            @Override
            public void onUnitClickListener(Unit unit)
            {
                listener.callUnit(unit);

                // The listener is always told about the unit, but the popup closes only when the
                // unit's theme list is empty; a unit with one or more themes leaves it open.
                if (unit.getThemes().size() == 0)
                    closePopup();

            }
        });

        llContentItems.addView(bookStructure);


    }


    /**
     * Sets up the new-bookmark form: a localized label and hint, a text field and a check icon.
     * Text is sent to the listener as ACTION_ADD_BOOKMARK either by tapping the icon or by the
     * keyboard's GO action.
     */
    private void initViewAddBookmarks(View view)
    {

        // The context must be an Activity, since it is cast to one to reach the font assets; any
        // other Context type throws ClassCastException here.
        Typeface tfNeoSansPh = Typeface.createFromAsset((((Activity) this.mContext).getAssets()), "fonts/NeoSansIntel.ttf");

        newBookmarkTextView = (TextView) view.findViewById(R.id.tvAddBookmark);
        this.etAddBookmark = (EditText) view.findViewById(R.id.etAddBookmark);

        newBookmarkTextView.setTypeface(tfNeoSansPh);
        newBookmarkTextView.setText(LanguageManager.sharedInstance().localize(R.string.NEW_BOOKMARK));
        this.etAddBookmark.setHint(LanguageManager.sharedInstance().localize(R.string.NEW_BOOKMARK));

        final EditText etAddBookmark = (EditText) view.findViewById(R.id.etAddBookmark);
        final ImageView ivAddBookmark = (ImageView) view.findViewById(R.id.ivAddBookmark);

        etAddBookmark.setTypeface(tfNeoSansPh);
        etAddBookmark.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Runs on every edit. While the text is non-empty it shows the "on" icon and sets
                // a fresh click listener each time; when the text becomes empty only the icon
                // changes, so the last click listener stays attached.
                if (etAddBookmark.getText().toString().length() > 0)
                {
                    ivAddBookmark.setImageResource(R.drawable.resources_menu_add_note_check_on);
                    ivAddBookmark.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Rechecked at click time because a listener set earlier survives
                            // after the field is cleared; an empty field therefore sends nothing.
                            if (etAddBookmark.getText().toString().length() > 0)
                                listener.callMethod(PopupNavigationBar.ACTION_ADD_BOOKMARK, etAddBookmark.getText().toString());
                        }
                    });
                }
                else
                {
                    ivAddBookmark.setImageResource(R.drawable.resources_menu_add_note_check_off);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        etAddBookmark.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only IME_ACTION_GO is consumed, and it sends the current text without a length
                // check. Other editor actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_GO)
                {
                    listener.callMethod(PopupNavigationBar.ACTION_ADD_BOOKMARK, v.getText().toString());
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Lists the lessons from UnoiApplication.currentLessonsInHtml as orange CustomItemPopup rows
     * with separators between them. A tap sends the row's text to callLessonMethod.
     */
    private void initViewLessons(View view)
    {
        LinearLayout llContentItems = (LinearLayout) view.findViewById(R.id.llContentItems);

        if (llContentItems.getChildCount() > 0)
        {
            llContentItems.removeAllViews();
            llContentItems.setBackgroundColor(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));

        }


        // With a null or empty list the container is left empty and without the bordered
        // background.
        if (UnoiApplication.currentLessonsInHtml != null && UnoiApplication.currentLessonsInHtml.size() > 0)
        {

            llContentItems.setBackgroundResource(R.drawable.white_rectangle_grey_border);

            for (int i = 0; i < UnoiApplication.currentLessonsInHtml.size(); i++)
            {

                final CustomItemPopup lesson = new CustomItemPopup(mContext, UnoiApplication.currentLessonsInHtml.get(i).getTitle(), listener, ACTION_GO_LESSON);

                lesson.setIdColorBackgroundSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.vivid_orange));
                lesson.setIdColorBackgroundUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
                lesson.setIdColorTextSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
                lesson.setIdColorTextUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.vivid_orange));

                // Replaces the title-only text given to the constructor with "title. subtitle".
                // For example, title "Lesson 2" and subtitle "Fractions" give "Lesson 2.
                // Fractions", and that combined string is what a tap reports.
                lesson.setText(UnoiApplication.currentLessonsInHtml.get(i).getTitle() + ". " + UnoiApplication.currentLessonsInHtml.get(i).getSubTitle());


                lesson.setOnClickListener(new OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        listener.callLessonMethod(lesson.getText());
                    }
                });
                llContentItems.addView(lesson);

                // A separator goes after every row except the last: 3 lessons give rows 0, 1 and 2
                // with separators after 0 and 1, which is 5 children in total.
                if (i < UnoiApplication.currentLessonsInHtml.size() - 1)
                {
                    View separator = new View(mContext);

                    separator.setBackgroundColor(ContextExtensionsKt.getSafeColor(getContext(), R.color.separator_top_navigation_bar));
                    // A 1-pixel line as wide as the dp260 dimension.
                    separator.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp260), 1));

                    llContentItems.addView(separator);
                }


            }


        }


    }


    /**
     * Same input pattern as initViewAddBookmarks but for notes: text is sent as ACTION_ADD_NOTE,
     * and only the label's font is set, not its text.
     */
    private void initViewNotes(View view)
    {


        Typeface tfNeoSansPh = Typeface.createFromAsset((((Activity) this.mContext).getAssets()), "fonts/NeoSansIntel.ttf");

        TextView newNotesTextView = (TextView) view.findViewById(R.id.tvAddNote);

        newNotesTextView.setTypeface(tfNeoSansPh);

        final EditText etAddNote = (EditText) view.findViewById(R.id.etAddNote);
        final ImageView ivAddNote = (ImageView) view.findViewById(R.id.ivAddNote);

        etAddNote.setTypeface(tfNeoSansPh);

        etAddNote.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // A fresh click listener is set on every non-empty edit; clearing the field only
                // switches the icon back to "off".
                if (etAddNote.getText().toString().length() > 0)
                {
                    ivAddNote.setImageResource(R.drawable.resources_menu_add_note_check_on);
                    ivAddNote.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Guards against a click after the field was emptied, since the
                            // earlier listener is still attached.
                            if (etAddNote.getText().toString().length() > 0)
                                listener.callMethod(PopupNavigationBar.ACTION_ADD_NOTE, etAddNote.getText().toString());
                        }
                    });
                }
                else
                {
                    ivAddNote.setImageResource(R.drawable.resources_menu_add_note_check_off);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        etAddNote.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // The GO key sends the text as typed, with no length check, and consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_GO)
                {
                    listener.callMethod(PopupNavigationBar.ACTION_ADD_NOTE, v.getText().toString());
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Styles the two link rows green with white selected text and add/delete icons, and hands each
     * one the shared listener and its action code (ACTION_ADD_LINK or ACTION_DEL_LINK). This class
     * does not handle their taps itself.
     */
    private void initViewLinks(View view)
    {
        CustomItemPopup itemAddLink = (CustomItemPopup) view.findViewById(R.id.itemAddLink);
        CustomItemPopup itemDelLink = (CustomItemPopup) view.findViewById(R.id.itemDelLink);

        itemAddLink.setIdColorBackgroundSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.light_green));
        itemAddLink.setIdColorBackgroundUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemAddLink.setIdColorTextSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemAddLink.setIdColorTextUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.light_green));
        itemAddLink.setIdImageSelected(R.drawable.resources_menu_subico_link_add_on);
        itemAddLink.setIdImageUnSelected(R.drawable.resources_menu_subico_link_add_off);
        itemAddLink.setText(LanguageManager.sharedInstance().localize(R.string.ADD_LINK));
        itemAddLink.setListener(this.listener);
        itemAddLink.setAction(ACTION_ADD_LINK);

        itemDelLink.setIdColorBackgroundSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.light_green));
        itemDelLink.setIdColorBackgroundUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemDelLink.setIdColorTextSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemDelLink.setIdColorTextUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.light_green));
        itemDelLink.setIdImageSelected(R.drawable.resources_menu_subico_link_delete_on);
        itemDelLink.setIdImageUnSelected(R.drawable.resources_menu_subico_link_delete_off);
        itemDelLink.setText(LanguageManager.sharedInstance().localize(R.string.REMOVE_LINK));
        itemDelLink.setListener(this.listener);
        itemDelLink.setAction(ACTION_DEL_LINK);

    }

    /**
     * Same styling pattern in orange for the mark and unmark rows, tagged ACTION_SET_HIGHLIGHT and
     * ACTION_UNSET_HIGHLIGHT.
     */
    private void initViewHighLight(View view)
    {
        CustomItemPopup itemSetHighLight = (CustomItemPopup) view.findViewById(R.id.itemSetHighLight);
        CustomItemPopup itemUnsetHighLight = (CustomItemPopup) view.findViewById(R.id.itemUnsetHighLight);

        itemSetHighLight.setIdColorBackgroundSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.orange));
        itemSetHighLight.setIdColorBackgroundUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemSetHighLight.setIdColorTextSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemSetHighLight.setIdColorTextUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.orange));
        itemSetHighLight.setIdImageSelected(R.drawable.resources_menu_subico_marker_on);
        itemSetHighLight.setIdImageUnSelected(R.drawable.resources_menu_subico_marker_off);
        itemSetHighLight.setText(LanguageManager.sharedInstance().localize(R.string.MARK));
        itemSetHighLight.setListener(this.listener);
        itemSetHighLight.setAction(ACTION_SET_HIGHLIGHT);

        itemUnsetHighLight.setIdColorBackgroundSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.orange));
        itemUnsetHighLight.setIdColorBackgroundUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemUnsetHighLight.setIdColorTextSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemUnsetHighLight.setIdColorTextUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.orange));
        itemUnsetHighLight.setIdImageSelected(R.drawable.resources_menu_subico_uncheck_on);
        itemUnsetHighLight.setIdImageUnSelected(R.drawable.resources_menu_subico_uncheck_off);
        itemUnsetHighLight.setText(LanguageManager.sharedInstance().localize(R.string.UNMARK));
        itemUnsetHighLight.setListener(this.listener);
        itemUnsetHighLight.setAction(ACTION_UNSET_HIGHLIGHT);
    }

    /**
     * Same pattern in blue for the new-bookmark and view-bookmarks rows, tagged
     * ACTION_ADD_BOOKMARK and ACTION_SHOW_BOOKMARK.
     */
    private void initViewBookmarks(View view)
    {

        CustomItemPopup itemAddBookmark = (CustomItemPopup) view.findViewById(R.id.itemAddBookmark);
        CustomItemPopup itemShowBookmark = (CustomItemPopup) view.findViewById(R.id.itemShowBookmark);

        itemAddBookmark.setIdColorBackgroundSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.blue));
        itemAddBookmark.setIdColorBackgroundUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemAddBookmark.setIdColorTextSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemAddBookmark.setIdColorTextUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.blue));
        itemAddBookmark.setIdImageSelected(R.drawable.resources_menu_subico_add_new_mark_on);
        itemAddBookmark.setIdImageUnSelected(R.drawable.resources_menu_subico_add_new_mark_off);
        itemAddBookmark.setText(LanguageManager.sharedInstance().localize(R.string.NEW_BOOKMARK));
        itemAddBookmark.setListener(this.listener);
        itemAddBookmark.setAction(ACTION_ADD_BOOKMARK);

        itemShowBookmark.setIdColorBackgroundSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.blue));
        itemShowBookmark.setIdColorBackgroundUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemShowBookmark.setIdColorTextSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemShowBookmark.setIdColorTextUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.blue));
        itemShowBookmark.setIdImageSelected(R.drawable.resources_menu_subico_view_marks_on);
        itemShowBookmark.setIdImageUnSelected(R.drawable.resources_menu_subico_view_marks_off);
        itemShowBookmark.setText(LanguageManager.sharedInstance().localize(R.string.BOOKMARKS));
        itemShowBookmark.setListener(this.listener);
        itemShowBookmark.setAction(ACTION_SHOW_BOOKMARK);
    }

    /**
     * Same pattern in green for the teacher and student rows, tagged ACTION_SHOW_TEACHER and
     * ACTION_SHOW_STUDENT. This is what itemId 0 builds, including the XML constructor path.
     */
    private void initViewItemTeacher(View view)
    {
        CustomItemPopup itemTeacher = (CustomItemPopup) view.findViewById(R.id.itemTeacher);
        CustomItemPopup itemStudent = (CustomItemPopup) view.findViewById(R.id.itemStudent);

        itemTeacher.setIdColorBackgroundSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.light_green));
        itemTeacher.setIdColorBackgroundUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemTeacher.setIdColorTextSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemTeacher.setIdColorTextUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.light_green));
        itemTeacher.setIdImageSelected(R.drawable.resources_menu_subico_teacher_on);
        itemTeacher.setIdImageUnSelected(R.drawable.resources_menu_subico_teacher_off);
        itemTeacher.setText(LanguageManager.sharedInstance().localize(R.string.TEACHER));
        itemTeacher.setListener(this.listener);
        itemTeacher.setAction(ACTION_SHOW_TEACHER);

        itemStudent.setIdColorBackgroundSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.light_green));
        itemStudent.setIdColorBackgroundUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemStudent.setIdColorTextSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.white));
        itemStudent.setIdColorTextUnSelected(ContextExtensionsKt.getSafeColor(getContext(), R.color.light_green));
        itemStudent.setIdImageSelected(R.drawable.resources_menu_subico_student_on);
        itemStudent.setIdImageUnSelected(R.drawable.resources_menu_subico_student_off);
        itemStudent.setText(LanguageManager.sharedInstance().localize(R.string.STUDENT));
        itemStudent.setListener(this.listener);
        itemStudent.setAction(ACTION_SHOW_STUDENT);
    }

    /**
     * Maps itemId to a layout resource. Codes with no case (ACTION_SHOW_STUDENT,
     * ACTION_UNSET_HIGHLIGHT, ACTION_HIDE_BOOKMARK and any other value) return -1.
     */
    private int getLayoutId()
    {
        int iLayoutId = -1;

        switch (this.itemId)
        {
            case ACTION_SHOW_TEACHER:
                iLayoutId = R.layout.menu_teacher;
                break;
            // Lessons and the book browser share menu_summary, since both initViewLessons and
            // initBook fill its llContentItems container.
            case ACTION_GO_LESSON:
            case ACTION_SHOW_BOOKMARK:
                iLayoutId = R.layout.menu_summary;
                break;
            case ACTION_ADD_NOTE:
                iLayoutId = R.layout.menu_notes;
                break;
            case ACTION_ADD_LINK:
                iLayoutId = R.layout.menu_links;
                break;
            case ACTION_DEL_LINK:
                iLayoutId = R.layout.menu_highlights;
                break;
            case ACTION_SET_HIGHLIGHT:
                iLayoutId = R.layout.menu_bookmarks;
                break;
            case ACTION_ADD_BOOKMARK:
                iLayoutId = R.layout.menu_add_bookmarks;
                break;

            default:
                break;
        }
        return iLayoutId;
    }

}
