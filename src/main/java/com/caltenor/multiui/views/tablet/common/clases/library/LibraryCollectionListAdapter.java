/*
 * Feeds a ListView with the rows of a collection tree, keeping two lists: every collection model,
 * and the subset currently shown. The constructor seeds the shown subset. showChildren rebuilds
 * that subset after toggling one item, and getView draws rows from it, indenting each row by its
 * model's index size. Visibility and expanded flags live on the model objects themselves, so any
 * other holder of the same list sees the changes made here.
 */
package com.caltenor.multiui.views.tablet.common.clases.library;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.common.model.CronoCollectionModelView;
import com.caltenor.multiui.views.common.views.MatrixView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibraryCollectionListAdapter extends BaseAdapter {

    /**
     * Full list of models as passed in; it is never replaced here, only read and changed through
     * each model's visible and expanded flags.
     */
    private List<CronoCollectionModelView> cronoCollectionModelViews;
    /**
     * Rows actually shown, kept in full-list order; getCount, getItem and getView read only this
     * list, and showChildren swaps in a new one.
     */
    private List<CronoCollectionModelView> cronoCollectionsExpandedModelView;
    private Activity activity;
    private ListView listView;
    /**
     * Last inflated row for each collection identification; a later getView for the same item
     * overwrites its entry.
     */
    private HashMap<Long, MatrixView> itemsView = new HashMap<>();


    public LibraryCollectionListAdapter(Activity activity, ListView listView, List<CronoCollectionModelView> cronoCollectionModelViews) {
        super();
        this.activity = activity;
        this.listView = listView;
        this.cronoCollectionModelViews = cronoCollectionModelViews;
        this.cronoCollectionsExpandedModelView = new ArrayList<>();

        //Mostrarmos los items con Index 1 y los que son visibles.
        for (CronoCollectionModelView auxCronoCollectionModelView : cronoCollectionModelViews) {
            // An item starts shown if its index list has exactly one element or it is already
            // marked visible. Forcing the flag to true keeps this first list consistent with
            // showChildren, which rebuilds from visible items only.
            if (auxCronoCollectionModelView.getIndex().size() == 1 || (auxCronoCollectionModelView.isVisible())) {
                auxCronoCollectionModelView.setVisible(true);
                cronoCollectionsExpandedModelView.add(auxCronoCollectionModelView);
            }
        }
    }


    public int getCount() {
        return cronoCollectionsExpandedModelView.size();
    }

    @Override
    public CronoCollectionModelView getItem(int i) {
        return cronoCollectionsExpandedModelView.get(i);
    }

    /**
     * Ids are positions in the shown list, so the same id can name a different collection after an
     * expand or collapse.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CronoCollectionModelView cronoResourceItem = getItem(position);
        MatrixView vistaItem = null;

        // A new row is inflated on every call and convertView is not reused, so setMargins always
        // starts from the layout's own margin and the indentation never adds up across rebinds.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vistaItem = (MatrixView) inflater.inflate(R.layout.cronolibrary_biblioteca_item, parent, false);

        ImageView ivArrow = vistaItem.findViewById(R.id.ivCronoCollectionButtonState);
        TextView collectionTitle = vistaItem.findViewById(R.id.tvNameCronoCollection);

        RelativeLayout rlContainer = vistaItem.findViewById(R.id.rlContainer);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContainer.getLayoutParams();
        setMargins(cronoResourceItem, layoutParams);

        // The row receives the list's current height, which is 0 until the list has been laid out.
        vistaItem.setParentHeight(listView.getHeight());
        setBackground(cronoResourceItem, ivArrow);

        if (cronoResourceItem != null) {
            vistaItem.setIdentificacion(cronoResourceItem.getIdentification());
            itemsView.put(cronoResourceItem.getIdentification(), vistaItem);
            collectionTitle.setText(cronoResourceItem.getTitle());
        }

        return vistaItem;
    }


    /**
     * Toggles one shown row: it rebuilds the shown list from every model marked visible, expands
     * or collapses the tapped item when the pass reaches it, then flips its flag and refreshes.
     * Positions out of range do nothing.
     */
    public void showChildren(int position) {
        if (position >= 0 && position < cronoCollectionsExpandedModelView.size()) {

            CronoCollectionModelView cronoCollectionModelView = getItem(position);
            cronoCollectionsExpandedModelView = new ArrayList<>();

            for (CronoCollectionModelView auxCronoCollectionModelView : cronoCollectionModelViews) {
                if (auxCronoCollectionModelView.isVisible())
                    cronoCollectionsExpandedModelView.add(auxCronoCollectionModelView);

                // Matching is by identification. Expanding marks the direct children visible
                // before the pass reaches later models, so children placed after the item in the
                // full list join in this same pass. Collapsing hides all descendants while the
                // tapped item, already added, stays.
                if (!(cronoCollectionModelView.isExpanded()) &&
                        ((auxCronoCollectionModelView.getIdentification() == cronoCollectionModelView.getIdentification())))
                    expandNextLevel(cronoCollectionModelView);
                else if ((cronoCollectionModelView.isExpanded()) &&
                        ((auxCronoCollectionModelView.getIdentification() == cronoCollectionModelView.getIdentification())))
                    contractSubLevels(auxCronoCollectionModelView);
            }

            // The flag is flipped only after the pass, because the pass reads it to choose between
            // expanding and collapsing.
            cronoCollectionModelView.setExpanded(!cronoCollectionModelView.isExpanded());
            notifyDataSetChanged();
        }
    }

    /**
     * Recive un Niveal y recorre sus hijos cerrando todos sus sub-niveles
     *
     * @param cronoCollectionModelView
     */
    private void contractSubLevels(CronoCollectionModelView cronoCollectionModelView) {

        // Depth first, so every descendant ends up hidden and collapsed while the given item keeps
        // its own flags; a null or empty child list ends the recursion.
        if ((cronoCollectionModelView.getCollections() != null) && (cronoCollectionModelView.getCollections().size() > 0)) {
            for (CronoCollectionModelView auxCronoCollectionModelView : cronoCollectionModelView.getCollections()) {
                contractSubLevels(auxCronoCollectionModelView);
                auxCronoCollectionModelView.setVisible(false);
                auxCronoCollectionModelView.setExpanded(false);
            }
        }
    }


    /**
     * Recive un nivel y recorre su hijos mostrandolos.
     *
     * @param cronoCollectionModelView
     */
    private void expandNextLevel(CronoCollectionModelView cronoCollectionModelView) {

        // Only direct children become visible; deeper levels keep their flags, which after a
        // collapse means hidden.
        if (((cronoCollectionModelView.getCollections() != null) && (cronoCollectionModelView.getCollections().size() > 0))) {
            for (CronoCollectionModelView automCronoCollectionModelView : cronoCollectionModelView.getCollections()) {
                automCronoCollectionModelView.setVisible(true);
            }
        }
    }

    /**
     * Muestra la flecha en función de si tiene hijos o no y si están oculto o explotados
     *
     * @param cronoCollectionModelView
     * @param collectionTitle
     */
    private void showArrow(CronoCollectionModelView
                                   cronoCollectionModelView, TextView collectionTitle) {
        if (cronoCollectionModelView.isExpanded() &&
                ((cronoCollectionModelView.getCollections() != null) && (cronoCollectionModelView.getCollections().size() > 0))) {
            collectionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(activity, R.drawable.ico_arrow_expand_less), null);
        } else if ((!cronoCollectionModelView.isExpanded()) &&
                ((cronoCollectionModelView.getCollections() != null) && (cronoCollectionModelView.getCollections().size() > 0))) {
            collectionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(activity, R.drawable.ico_arrow_expand_more), null);
        } else
            collectionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }


    private void setBackground(CronoCollectionModelView cronoResourceItem, View viewItem) {
        // Selected and highlighted rows share the 'on' background, set on the arrow image view
        // rather than on the whole row.
        if ((cronoResourceItem.isSelected()) || (cronoResourceItem.isHighLighted())) {
            viewItem.setBackgroundResource(R.drawable.bg_materias_submenu_on);
        } else
            viewItem.setBackgroundResource(R.drawable.bg_materias_submenu_off);
    }

    /**
     * Recibe un Layout Section y Incrementa en X pixel el MArgin Left por cada posición de index
     *
     * @param cronoResourceItem
     * @param layoutParams
     */
    private void setMargins(CronoCollectionModelView cronoResourceItem, ViewGroup.MarginLayoutParams layoutParams) {
        // The left margin grows by index size × 15 − 1 pixels over the layout's margin: one index
        // element adds 14, three add 44.
        layoutParams.setMargins(layoutParams.leftMargin + ((cronoResourceItem.getIndex().size() * 15) - 1),
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
    }


}
