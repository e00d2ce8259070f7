/*
 * Checks that LoadMoreListAdapter takes row count, layout, holder and data from an
 * ILoadMoreListAdapter source and binds each row. A two-row source over the platform one-line item
 * is laid out in a fixed 480 by 800 box and the second row's holder is read back.
 */
package com.midelia.base.widget.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreListAdapterTest {

    static class RowHolder extends AbsLoadMoreItemHolder<String> {
        RowHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(String data) {
            // Kept so the base holder stores the value in data, which the test reads.
            super.setData(data);
            ((TextView) getView(android.R.id.text1)).setText(data);
        }
    }

    @Test
    public void rowsOfTheDataSourceAreBoundToTheirHolders() {
        List<String> rows = Arrays.asList("一号楼 101", "二号楼 202");
        ILoadMoreListAdapter source = new ILoadMoreListAdapter() {
            @Override public int getItemCount() { return rows.size(); }
            @Override public int getItemViewType(int position) { return 0; }
            @Override public int getItemLayoutRes(int viewType) { return android.R.layout.simple_list_item_1; }
            @Override public AbsLoadMoreItemHolder getItemHolder(View view, int viewType) { return new RowHolder(view); }
            @Override public Object getItemData(int position) { return rows.get(position); }
        };
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new LoadMoreListAdapter(source));
        // A detached RecyclerView creates no rows until it is measured and laid out; 800 px of
        // height gives room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        RowHolder second = (RowHolder) list.getChildViewHolder(list.getChildAt(1));
        // Holds the row object bound at position 1.
        assertEquals("二号楼 202", second.data);
        assertEquals("二号楼 202", ((TextView) second.getView(android.R.id.text1)).getText().toString());
    }
}
