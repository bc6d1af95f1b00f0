/*
 * Shows a book's contents in two tabbed panes, with one pane visible at a time: an expandable list
 * of units with their lessons, and a flat list of digital objects. Both lists are fed by adapters
 * that read the current Book on every call, so setBook must run before either list is shown or
 * touched. Taps are turned from list positions back into model objects and passed to the two
 * registered listener interfaces. Unit expansion is tracked both by the ExpandableListView and by
 * each Unit's expanded flag. The group click handler keeps the two in step and collapses every
 * other unit whenever a unit is tapped.
 */
package com.caltenor.multiui.views.tablet.common.webviews;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.multiui.R;
import com.caltenor.multiui.model.Book;
import com.caltenor.multiui.model.DigitalObject;
import com.caltenor.multiui.model.Lessons;
import com.caltenor.multiui.model.Unit;

public class BookStructure extends LinearLayout {
    /**
     * Source of every row and every click lookup. It stays null until setBook, and the adapters
     * and click handlers dereference it without a check.
     */
    private Book book;

    /**
     * Loaded once in initViews and applied to the tab labels and to every row the adapters bind.
     */
    private Typeface typeface;

    private ExpandableListView unitsList;
    private ListView digitalObjectsList;
    private TextView tabUnits;
    private TextView tabObjects;

    /**
     * Receives both lesson taps and unit taps. It is invoked without a null check, so it must be
     * set before the user can tap a unit.
     */
    private OnUnitLessonClickListener unitLessonClickListener;
    private OnDigitalObjectClickListener digitalObjectClickListener;

    /**
     * The constructor's context, kept so the adapters can inflate rows and load drawables.
     */
    private Context ctx;

    /**
     * Each constructor builds the views before wiring listeners. The listener and adapter fields
     * are already assigned by then, because Java runs field initializers as soon as the super
     * constructor returns.
     */
    public BookStructure(Context context) {
        super(context);
        initViews(context);
        initListeners();
    }

    public BookStructure(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initListeners();
    }

    public BookStructure(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        initListeners();
    }

    private void initViews(Context context) {
        ctx = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.menu_book, this, true);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/NeoSansIntel.ttf");
        unitsList = findViewById(R.id.unitsList);
        // Places the group indicator in a band 50 pixels wide that ends at the dp400 dimension.
        // For example, if that dimension resolves to 800 px, the bounds are 750 to 800.
        int indicatorWidth = (int) getResources().getDimension(R.dimen.dp400);
        unitsList.setIndicatorBounds(indicatorWidth - 50, indicatorWidth);
        digitalObjectsList = findViewById(R.id.digitalObjectsList);
        tabUnits = findViewById(R.id.tab_units);
        tabObjects = findViewById(R.id.tab_objects);

        tabUnits.setTypeface(typeface);
        tabObjects.setTypeface(typeface);

        // Only the selected states are set here; which list is visible is left as the layout
        // defines it until a tab is tapped.
        tabUnits.setSelected(true);
        tabObjects.setSelected(false);
    }

    private void initListeners() {
        unitsList.setOnChildClickListener(childClickListener);
        unitsList.setOnGroupClickListener(groupClickListener);
        digitalObjectsList.setOnItemClickListener(digitalObjectsClickListener);
        tabUnits.setOnClickListener(clickListener);
        tabObjects.setOnClickListener(clickListener);
    }

    /**
     * The adapters are attached here rather than in the constructor so the lists never read a null
     * book. Reattaching them also makes both lists rebuild every row when a new book is passed.
     */
    public void setBook(Book book) {
        this.book = book;
        unitsList.setAdapter(unitLessonsAdapter);
        digitalObjectsList.setAdapter(digitalObjectsAdapter);
    }

    public void setOnDigitalObjectClickListener(OnDigitalObjectClickListener listener) {
        digitalObjectClickListener = listener;
    }

    public void setOnUnitLessonClickListener(OnUnitLessonClickListener listener) {
        unitLessonClickListener = listener;
    }

    /**
     * Shared by both tab labels; the id check keeps any other view from being cast to TextView.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tab_units ||
                    v.getId() == R.id.tab_objects) {
                selectTab((TextView) v);
            }
        }
    };

    /**
     * Marks the tapped tab selected and shows its list. The other list is set to GONE so it takes
     * no space, and the other tab's selected state is cleared.
     */
    private void selectTab(TextView tabButton) {
        tabButton.setSelected(true);
        if (tabButton == tabUnits) {
            unitsList.setVisibility(View.VISIBLE);
            digitalObjectsList.setVisibility(View.GONE);
            unSelectTab(tabObjects);
        } else {
            digitalObjectsList.setVisibility(View.VISIBLE);
            unitsList.setVisibility(View.GONE);
            unSelectTab(tabUnits);
        }
    }

    private void unSelectTab(TextView tabButton) {
        tabButton.setSelected(false);
    }

    /**
     * The tapped index is used directly in getAllDigitalObjects, the same list the adapter binds.
     * Rows and objects therefore line up as long as the book's list is unchanged between binding
     * and the tap.
     */
    private AdapterView.OnItemClickListener digitalObjectsClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
            DigitalObject digitalObject = book.getAllDigitalObjects().get(index);
            digitalObjectClickListener.onDigitalObjectClicked(digitalObject);
        }
    };

    /**
     * Resolves the lesson through the unit's themes using the same positions the adapter used,
     * then reports both to the listener. Returning true marks the click handled.
     */
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
            final Unit expandedUnit = book.getUnits().get(groupPosition);
            final Lessons expandedLesson = expandedUnit.getThemes().get(childPosition);
            unitLessonClickListener.onUnitLessonClickListener(expandedUnit, expandedLesson);
            return true;
        }
    };

    /**
     * Tapping a unit that has lessons toggles it, and only expanding notifies onUnitClickListener.
     * Tapping a unit without lessons only notifies. Returning true stops the list's own
     * expand/collapse toggle, so this handler alone decides expansion on taps.
     */
    private ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            Unit unit = (Unit) unitLessonsAdapter.getGroup(groupPosition);

            if (unit.getThemes().size() > 0) {
                // Branches on the Unit flag rather than on the list's state, so the flag has to be
                // updated with every expand and collapse made here.
                if (unit.isExpanded()) {
                    parent.collapseGroup(groupPosition);
                    unit.setExpanded(false);
                } else {
                    parent.expandGroup(groupPosition, true);
                    unit.setExpanded(true);
                    unitLessonClickListener.onUnitClickListener(unit);
                }

                // Collapses every other unit and clears its flag. Example: with units 0 to 2 and
                // unit 1 tapped, units 0 and 2 are collapsed, and unit 1 is left in whatever state
                // it was just toggled to.
                for (int i = 0; i < unitLessonsAdapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        parent.collapseGroup(i);
                        ((Unit) unitLessonsAdapter.getGroup(i)).setExpanded(false);
                    }
                }
            } else {
                unitLessonClickListener.onUnitClickListener(unit);
            }
            return true;
        }
    };

    public interface OnDigitalObjectClickListener {
        public void onDigitalObjectClicked(DigitalObject digitalObject);
    }

    public interface OnUnitLessonClickListener {
        public void onUnitLessonClickListener(Unit unit, Lessons lesson);

        public void onUnitClickListener(Unit unit);
    }

    /**
     * Binds one row per entry of getAllDigitalObjects, showing the title, a type label and a type
     * icon.
     */
    private BaseAdapter digitalObjectsAdapter = new BaseAdapter() {
        // Holds the subtitle view of the row currently being bound. getView sets it before calling
        // getDrawableForDigitalObjectType, which writes the type label into it.
        private TextView tvType;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row may arrive in convertView, so every field below is rewritten on each
            // bind to avoid showing another object's data.
            if (convertView == null) {
                final LayoutInflater inflater = LayoutInflater.from(ctx);
                convertView = inflater.inflate(R.layout.book_structure_item_popup, null);
            }
            DigitalObject digitalObject = book.getAllDigitalObjects().get(position);
            convertView.setBackgroundResource(R.drawable.book_item_selector);
            TextView textView = (TextView) convertView.findViewById(R.id.tvText);
            textView.setText(digitalObject.getTitle());
            textView.setTextColor(ContextExtensionsKt.getSafeColor(getContext(), R.color.vivid_orange));
            textView.setTypeface(typeface);

            tvType = (TextView) convertView.findViewById(R.id.tvSubText);
            tvType.setTextColor(ContextExtensionsKt.getSafeColor(getContext(), R.color.silver_chalice));
            tvType.setTypeface(typeface);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.ivImage);
            // This call also fills tvType, so it must come after the tvType lookup above. A null
            // icon hides the image view.
            Drawable image = getDrawableForDigitalObjectType(digitalObject.getType());
            if (image != null) {
                imageView.setImageDrawable(image);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            return convertView;
        }

        // Maps a type code to its icon and sets the type label as a side effect. Codes "03" and
        // "06" share the multimedia icon and label. An unknown code returns null and leaves the
        // label text empty. type must not be null.
        private Drawable getDrawableForDigitalObjectType(String type) {
            int res = 0;
            tvType.setText("");
            if (type.equals("01")) {
                res = R.drawable.res_ico_animacion;
                tvType.setText(getResources().getString(R.string.DIGITAL_OBJECT_TYPE_ANIMATION));
            } else if (type.equals("02")) {
                res = R.drawable.res_ico_music;
                tvType.setText(getResources().getString(R.string.DIGITAL_OBJECT_TYPE_AUDIO));
            } else if (type.equals("03")) {
                res = R.drawable.res_ico_multimedia;
                tvType.setText(getResources().getString(R.string.DIGITAL_OBJECT_TYPE_MULTIMEDIA));
            } else if (type.equals("09")) {
                res = R.drawable.res_ico_filme;
                tvType.setText(getResources().getString(R.string.DIGITAL_OBJECT_TYPE_FILM));
            } else if (type.equals("04")) {
                res = R.drawable.res_ico_juego;
                tvType.setText(getResources().getString(R.string.DIGITAL_OBJECT_TYPE_GAME));
            } else if (type.equals("05")) {
                res = R.drawable.res_ico_mapa;
                tvType.setText(getResources().getString(R.string.DIGITAL_OBJECT_TYPE_INTERACTIVE_MAP));
            } else if (type.equals("06")) {
                res = R.drawable.res_ico_multimedia;
                tvType.setText(getResources().getString(R.string.DIGITAL_OBJECT_TYPE_MULTIMEDIA));
            } else if (type.equals("07")) {
                res = R.drawable.res_ico_simulador;
                tvType.setText(getResources().getString(R.string.DIGITAL_OBJECT_TYPE_SIMULATOR));
            } else if (type.equals("08")) {
                res = R.drawable.res_ico_video;
                tvType.setText(getResources().getString(R.string.DIGITAL_OBJECT_TYPE_VIDEO));
            }

            return res != 0 ? ContextCompat.getDrawable(ctx, res) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return book.getAllDigitalObjects().get(position);
        }

        @Override
        public int getCount() {
            return book.getAllDigitalObjects().size();
        }
    };

    /**
     * Groups are the book's units and children are each unit's themes, both read from the book by
     * position on every call.
     */
    private BaseExpandableListAdapter unitLessonsAdapter = new BaseExpandableListAdapter() {
        @Override
        public boolean hasStableIds() {
            // Group and child ids are plain positions, so they change whenever the book's lists
            // change.
            return false;
        }

        // Reuses the digital-object row layout, so the image and subtitle are hidden here and the
        // title gets its own padding in their place.
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                final LayoutInflater inflater = LayoutInflater.from(ctx);
                convertView = inflater.inflate(R.layout.book_structure_item_popup, null);
            }
            convertView.setBackgroundResource(R.drawable.book_item_selector);
            TextView textView = (TextView) convertView.findViewById(R.id.tvText);
            textView.setText(book.getUnits().get(groupPosition).getTitle());
            textView.setTextColor(ContextExtensionsKt.getSafeColor(getContext(), R.color.vivid_orange));
            textView.setTypeface(typeface);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.ivImage);
            imageView.setVisibility(View.GONE);
            TextView tvSubText = (TextView) convertView.findViewById(R.id.tvSubText);
            tvSubText.setVisibility(View.GONE);
            textView.setPadding((int) getResources().getDimension(R.dimen.dp24),
                                (int) getResources().getDimension(R.dimen.dp10),
                                (int) getResources().getDimension(R.dimen.dp10),
                                (int) getResources().getDimension(R.dimen.dp10));
            return convertView;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            return book.getUnits().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return book.getUnits().get(groupPosition);
        }

        // Child rows use a separate layout whose root view is the TextView itself, which is why
        // the cast below works on convertView.
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            if (convertView == null) {
                final LayoutInflater inflater = LayoutInflater.from(ctx);
                convertView = inflater.inflate(R.layout.custom_subitem_popup, null);
            }
            convertView.setBackgroundResource(R.drawable.book_item_selector);
            TextView textView = (TextView) convertView;
            textView.setText(book.getUnits().get(groupPosition).getThemes().get(childPosition).getTitle());
            textView.setTextColor(ContextExtensionsKt.getSafeColor(getContext(), R.color.orange));
            textView.setTypeface(typeface);
            // Gives every lesson row the same fixed height, with its text centred vertically.
            textView.setHeight((int) getResources().getDimension(R.dimen.dp50));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            return convertView;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return book.getUnits().get(groupPosition).getThemes().size();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return book.getUnits().get(groupPosition).getThemes().get(childPosition);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    };
}
