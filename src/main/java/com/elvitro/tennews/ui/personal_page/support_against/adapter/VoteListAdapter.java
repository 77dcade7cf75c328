/*
 * Shows a list of article beans as rows of title, count and image, and reports row taps by adapter
 * position. setArticleList swaps in the list and redraws every row. onCreateViewHolder inflates
 * item_article_list, and the new Holder binds its views and listens for taps on the row container.
 * onBindViewHolder then copies one bean into a Holder. Holder is an inner class, so it reads the
 * adapter's mContext and its current listener directly.
 */
package com.elvitro.tennews.ui.personal_page.support_against.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.utils.ImageLoad;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class VoteListAdapter extends RecyclerView.Adapter<VoteListAdapter.Holder> {
	/**
	 * The caller's list object itself is kept, and null counts as an empty list.
	 */
	private List<MainArticleBean.DataBean> mArticleList;
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Read at click time, so a listener set after rows exist still receives their taps.
	 */
	private OnVoteItemClickListener mVoteItemClickListener;
	
	public void setVoteItemClickListener(OnVoteItemClickListener voteItemClickListener) {
		mVoteItemClickListener = voteItemClickListener;
	}
	
	
	public VoteListAdapter( Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}
	
	public void setArticleList(List<MainArticleBean.DataBean> articleList) {
		mArticleList = articleList;
		// notifyDataSetChanged rebinds every visible row; no per-item change events are sent.
		notifyDataSetChanged();
	}
	
	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_article_list, parent, false);
		return new Holder(view);
	}
	
	@Override
	public void onBindViewHolder(Holder holder, int position) {
		// RecyclerView only asks for positions below getItemCount, which is above zero only when
		// mArticleList is non-null.
		MainArticleBean.DataBean bean = mArticleList.get(position);
		holder.setTitle(bean.getTitle());
		holder.setAmount(bean.getNumber());
		holder.setImgUrl(bean.getTitleurl());
	}
	
	@Override
	public int getItemCount() {
		return mArticleList == null ? 0 : mArticleList.size();
	}
	
	class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.rl_item_content)
		RelativeLayout rl_item_content;
		@BindView(R.id.tv_title)
		TextView mTitle;
		@BindView(R.id.tv_amount)
		TextView mAmount;
		@BindView(R.id.iv_img)
		SimpleDraweeView mImg;
		
		public Holder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			rl_item_content.setOnClickListener(this);
		}
		
		public void setTitle(String title) {
			mTitle.setText(title);
		}
		
		public void setAmount(int Amount) {
			// The count is concatenated into a String before formatting, so the placeholder in
			// R.string.$$comment has to accept a String argument.
			mAmount.setText(String.format(mContext.getString(R.string.$$comment), Amount + ""));
		}
		
		public void setImgUrl(String url) {
			ImageLoad.loadQNetImage(url, mImg);
		}
		
		@Override
		public void onClick(View v) {
			// Clicks made before a listener is set are ignored, and so are clicks while the
			// position is RecyclerView.NO_POSITION (-1): the item is being removed or the list
			// refreshed.
			if (mVoteItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
				mVoteItemClickListener.onClick(getAdapterPosition());
			}
		}
	}
	
	public interface OnVoteItemClickListener {
		void onClick(int position);
	}
}
