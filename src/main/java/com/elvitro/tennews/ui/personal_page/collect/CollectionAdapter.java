/*
 * Displays favourite articles as rows with an image and a title, and forwards two kinds of tap by
 * adapter position: a tap on the row root and a tap on the un-favourite icon. The list from
 * setCollectionList is held by reference, so its owner can change it and then call only the notify
 * methods. Listeners are optional, and a tap with no listener set is ignored.
 */
package com.elvitro.tennews.ui.personal_page.collect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvitro.tennews.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.Holder> {
    private Context context;

    /**
     * Null until setCollectionList is first called. Until then getItemCount reports zero, so
     * onBindViewHolder is never reached.
     */
    private List<CollectBean.DataBean> collectionList;

    private CollectionAdapter.OnItemClickListener listener;
    private onUnCollectListener onUnCollectListener;

    public void setOnUnCollectListener(CollectionAdapter.onUnCollectListener onUnCollectListener) {
        this.onUnCollectListener = onUnCollectListener;
    }

    public void setListener(CollectionAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public CollectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * An inner class rather than a static one, so it can read the adapter's listener fields
     * directly.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        SimpleDraweeView mImg;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.iv_uncollected)
        ImageView mUnCollected;
        @BindView(R.id.rl_root)
        ViewGroup mRoot;

        public Holder(View itemView) {
            super(itemView);
            // The views must be bound before the listeners below are attached, otherwise these
            // fields would still be null.
            ButterKnife.bind(this, itemView);
            mUnCollected.setOnClickListener(this);
            mRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // One listener serves both views, and the view id selects which callback runs.
            switch (v.getId()) {
                case R.id.rl_root:
                    // The position is read at click time, so it matches the current list after
                    // earlier removals. It is NO_POSITION (-1) while a removal waits for layout,
                    // and such a tap is ignored.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onClick(getAdapterPosition());
                    }
                    break;
                case R.id.iv_uncollected:
                    // The tap is ignored when no listener is set or no position is known.
                    if (onUnCollectListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        onUnCollectListener.onClick(getAdapterPosition());
                    break;
                default:
                    break;
            }
        }
    }

    public void setCollectionList(List<CollectBean.DataBean> collectionList) {
        this.collectionList = collectionList;
        // A full refresh, since the new list can differ in any row.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout parameters on the item layout's root are not
        // applied.
        return new Holder(View.inflate(context, R.layout.item_collection, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CollectBean.DataBean dataBean = collectionList.get(position);
        // The drawee view loads the title image from its URL string.
        holder.mImg.setImageURI(dataBean.getTitleurl());
        holder.mTitle.setText(dataBean.getTitle());
    }

    @Override
    public int getItemCount() {
        return collectionList == null ? 0 : collectionList.size();
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface onUnCollectListener {
        void onClick(int position);
    }
}
