/*
 * Shows the locally stored push messages of one type as a list in reversed query order, with a
 * placeholder when there are none. getInstance stores the type in the arguments, and initData
 * reads it, loads matching LocalPushBean rows through LitePal, reverses them and hands that same
 * list object to MessageListAdapter. initListener depends on that shared list: a tap opens a
 * dialogue screen for the row's ids, and a long-press menu removes the row from the list, the
 * adapter and the database. initData must run before initListener, because the listener is
 * attached to the adapter created there.
 */
package com.elvitro.tennews.ui.personal_page.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseFragment;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.ui.dialogue.DialogListActivity;
import com.elvitro.tennews.ui.personal_page.message.adapter.MessageListAdapter;
import com.elvitro.tennews.utils.popupwindow.TitleMenuPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty_layout)
    FrameLayout ll_empty_layout;
    private MessageListAdapter mMessageListAdapter;
    private TitleMenuPopup mTitleMenuPopup;
    private List<String> mTitleMenuList;
    private List<LocalPushBean> localPushBeanList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_list;
    }

    /**
     * The type is kept in the fragment arguments rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static MessageFragment getInstance(String type) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void initUi() {

    }

    @Override
    protected void initData() {
        // getArguments is null for a fragment built without getInstance, and this line would then
        // throw.
        String type = getArguments().getString("type");

        mMessageListAdapter = new MessageListAdapter(getContext());
        localPushBeanList = DataSupport.
                where("type = ?", String.valueOf(type)).
                find(LocalPushBean.class);
        // Reversing shows the last-returned rows first; if rows come back in insertion order, the
        // newest appear at the top.
        Collections.reverse(localPushBeanList);
        // The adapter keeps this same list reference, so later removals here are seen by the
        // adapter without another setMessageList call.
        mMessageListAdapter.setMessageList(localPushBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mMessageListAdapter);

        mTitleMenuList = new ArrayList<>();
        // This is the popup's only entry, at index 0, which is why the click handler below never
        // checks which item was picked.
        mTitleMenuList.add(getString(R.string.delete));

        // This check runs once, on the initial load: an empty result shows ll_empty_layout in
        // place of the list.
        if (localPushBeanList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty_layout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            ll_empty_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        mMessageListAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                LocalPushBean bean = localPushBeanList.get(position);
                // Opens DialogListActivity for the row's aId and acId, the same pair the delete
                // below matches on.
                DialogListActivity.toDialogList(getContext(), null, bean.getAId() + "", bean.getAcId() + "");
            }

            @Override
            public void onLongClick(final int position, float rawX, float rawY) {

                final LocalPushBean bean = localPushBeanList.get(position);
                // A new popup is built on each long press, replacing the previous mTitleMenuPopup
                // reference.
                mTitleMenuPopup = new TitleMenuPopup(getContext(), mTitleMenuList);
                // The row on screen at the reported position serves as the popup anchor, together
                // with the raw touch coordinates the holder recorded.
                View row = mRecyclerView.getLayoutManager().findViewByPosition(position);
                mTitleMenuPopup.showPopWindow(row, rawX, rawY);
                mTitleMenuPopup.updatePopWindow(row);
                mTitleMenuPopup.setMenuPopupClickListener(new TitleMenuPopup.OnMenuPopupClickListener() {
                    @Override
                    public void onItemClick(int positionInner) {
                        // Removes the item at the position captured when the press began, then
                        // tells the adapter so only that row animates out.
                        localPushBeanList.remove(position);
                        mMessageListAdapter.notifyItemRemoved(position);
                        // Deletes every stored row with this aId and acId pair. That can be more
                        // than the one entry shown, for example a type 100 and a type 101 row
                        // sharing the same ids.
                        DataSupport.deleteAll(LocalPushBean.class, "aId=? and acId=?", bean.getAId() + "", bean.getAcId() + "");
                    }
                });
            }
        });
    }
}
