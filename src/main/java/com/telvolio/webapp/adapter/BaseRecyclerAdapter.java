/*
 * Backs a ListView with a list of items, filling every row from one layout through the subclass's
 * convert. getView inflates a row only when the list offers none to reuse, keeps the row's
 * BaseViewHolder in its tag, and passes that holder and the item at the position to convert. A
 * reused row still shows its earlier item, so convert has to set every child it uses.
 */
package com.telvolio.webapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ListView adapter over a list of T: each row is layoutId, filled by convert. */
public abstract class BaseRecyclerAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    /** null for a position outside the list. */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without attaching to parent, because the ListView adds the returned row
            // itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
        // Set on every bind, since a recycled holder still carries the position it was last shown
        // at.
        holder.position = position;
        convert(holder, getItem(position));
        return convertView;
    }

    /**
     * clear and addAll change the items only; the ListView shows the change after
     * notifyDataSetChanged is called.
     */
    public void clear() {
        items.clear();
    }

    public void addAll(List<T> list) {
        items.addAll(list);
    }
}
