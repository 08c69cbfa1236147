/*
 * Lets a RecyclerView show fixed views before and after a user adapter's items by swapping in a
 * wrapper adapter whenever at least one header or footer exists. Every change of adapter, header
 * or footer goes through showAdapter, which drops the old wrapper and builds a new one around the
 * current lists. The wrapper passes on the inner adapter's change events with positions moved past
 * the headers. It gives each header and footer its own view type, and it tells RecyclerView how to
 * map a row back into the inner adapter.
 */
package com.dalderio.recyclerview.headerAndFoot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that can show header views above and footer views below the items of its adapter.
 * Without headers and footers the adapter is set as it is; once one is added the adapter is shown
 * through a wrapper, so getAdapter() then returns the wrapper. Adapter positions (as a swipe menu
 * reports them) count the headers: subtract getHeadView() to get the data position. Item
 * holders' getBindingAdapterPosition() is still the data position.
 */
public class WZPWrapRecyclerView extends RecyclerView {

    /**
     * Kept in display order; the wrapper reads these same list objects, so a view's index is both
     * its row among the headers or footers and its view type offset.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    /**
     * The adapter given to setAdapter, shown either bare or inside mWrapAdapter.
     */
    private Adapter mAdapter;
    /**
     * The wrapper currently set on the view, or null when the plain adapter is shown.
     */
    private WrapAdapter mWrapAdapter;

    public WZPWrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WZPWrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WZPWrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mAdapter = adapter;
        showAdapter();
    }

    public void addHeaderView(View view) {
        // A view already added is ignored, since showing one view in two rows would give it two
        // parents.
        if (mHeaderViews.contains(view)) return;
        mHeaderViews.add(view);
        showAdapter();
    }

    public void addFooterView(View view) {
        if (mFooterViews.contains(view)) return;
        mFooterViews.add(view);
        showAdapter();
    }

    public void removeHeaderView(View view) {
        // remove returns false for a view that was never added, so nothing is rebuilt in that
        // case.
        if (mHeaderViews.remove(view)) showAdapter();
    }

    public void removeFooterView(View view) {
        if (mFooterViews.remove(view)) showAdapter();
    }

    /**
     * The number of header views.
     */
    public int getHeadView() {
        return mHeaderViews.size();
    }

    private void showAdapter() {
        // The old wrapper is unregistered from the inner adapter first; otherwise it would keep
        // translating the inner adapter's change events for an adapter no longer shown.
        if (mWrapAdapter != null) {
            mWrapAdapter.release();
            mWrapAdapter = null;
        }
        // With no adapter, or with no header and no footer, the plain adapter (or null) is set
        // directly, so positions are not shifted at all.
        if (mAdapter != null && (!mHeaderViews.isEmpty() || !mFooterViews.isEmpty())) {
            mWrapAdapter = new WrapAdapter(mAdapter, mHeaderViews, mFooterViews);
            // Setting a new adapter makes RecyclerView drop its current holders and bind every row
            // again.
            super.setAdapter(mWrapAdapter);
        } else {
            super.setAdapter(mAdapter);
        }
    }

    /**
     * Shows the header views, then the inner adapter's items, then the footer views. Each header
     * and footer has a view type of its own.
     */
    private static class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * Header types run upward from TYPE_HEADER by header index, and footer types upward from
         * TYPE_FOOTER by footer index; onCreateViewHolder subtracts these bases to find the view
         * again.
         */
        private static final int TYPE_HEADER = -2000000000;
        private static final int TYPE_FOOTER = -1000000000;

        private final Adapter mInner;
        private final List<View> mHeaders;
        private final List<View> mFooters;
        /**
         * Registered on the inner adapter for the wrapper's lifetime. Each event is passed on with
         * its positions shifted past the headers: with 2 headers, an insert of 3 items at inner
         * position 0 becomes an insert at rows 2 to 4.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves of several items at once are not expressible here; redraw them all.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + mHeaders.size(), toPosition + mHeaders.size());
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapAdapter(Adapter inner, List<View> headers, List<View> footers) {
            mInner = inner;
            mHeaders = headers;
            mFooters = footers;
            mInner.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mInner.unregisterAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            // Example: 2 headers, 5 inner items and 1 footer give 8 rows.
            return mHeaders.size() + mInner.getItemCount() + mFooters.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With 2 headers, 5 inner items and 1 footer: row 1 is TYPE_HEADER + 1, and row 4
            // takes the inner type of item 2. Row 7 has innerPosition 5, so its type is
            // TYPE_FOOTER + 0.
            if (position < mHeaders.size()) {
                return TYPE_HEADER + position;
            }
            int innerPosition = position - mHeaders.size();
            if (innerPosition < mInner.getItemCount()) {
                return mInner.getItemViewType(innerPosition);
            }
            return TYPE_FOOTER + innerPosition - mInner.getItemCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The type is checked against each range in turn; a type that falls in neither range
            // is treated as an inner adapter type.
            int header = viewType - TYPE_HEADER;
            if (header >= 0 && header < mHeaders.size()) {
                return fixedHolder(mHeaders.get(header));
            }
            int footer = viewType - TYPE_FOOTER;
            if (footer >= 0 && footer < mFooters.size()) {
                return fixedHolder(mFooters.get(footer));
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        private ViewHolder fixedHolder(View view) {
            // The view may still sit in another parent, and Android refuses to add a view that
            // already has one.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            ViewHolder holder = new ViewHolder(view) {
            };
            // Marked not recyclable, so a holder wrapping a fixed view never goes into the pool to
            // be handed to another row of the same type.
            holder.setIsRecyclable(false);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int innerPosition = position - mHeaders.size();
            // Header and footer rows have nothing to bind; only inner rows are passed on, with the
            // header count taken off.
            if (innerPosition >= 0 && innerPosition < mInner.getItemCount()) {
                // bindViewHolder (not onBindViewHolder) marks the inner adapter as the holder's
                // binding adapter, so the holder reports its position within the data.
                mInner.bindViewHolder(holder, innerPosition);
            }
        }

        @Override
        public int findRelativeAdapterPositionIn(@NonNull Adapter<? extends ViewHolder> adapter,
                                                 @NonNull ViewHolder viewHolder, int localPosition) {
            // RecyclerView calls this when a holder's binding adapter position is asked for.
            // Mapping this wrapper's row into the inner adapter lets inner holders report data
            // positions; rows outside the inner range give NO_POSITION.
            if (adapter == this) {
                return localPosition;
            }
            if (adapter == mInner) {
                int innerPosition = localPosition - mHeaders.size();
                return innerPosition >= 0 && innerPosition < mInner.getItemCount() ? innerPosition : NO_POSITION;
            }
            return NO_POSITION;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Only holders the inner adapter bound are passed back to it; header and footer
            // holders have the wrapper as their binding adapter, and the inner adapter never saw
            // them.
            if (holder.getBindingAdapter() == mInner) {
                mInner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder.getBindingAdapter() == mInner) {
                mInner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (holder.getBindingAdapter() == mInner) {
                mInner.onViewDetachedFromWindow(holder);
            }
        }
    }
}
