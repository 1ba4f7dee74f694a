/*
 * Shows category covers in a RecyclerView and opens VideoActivity for the category the user taps.
 * onCreateViewHolder inflates item_categories_list, and the ViewHolder binds ivImg through
 * ButterKnife. onBindViewHolder then loads the cover with ImageUtils and attaches the click
 * listener. The rows read from mCategoriesBeans, which setCategoriesBeans can replace.
 */
package com.example.bbxpc.myapplication.Adapter.channel;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Activity.VideoActivity;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.ImageUtils;
import com.example.bbxpc.myapplication.retrofit.model.CategoryList.CategoriesList;
import com.obdalia.MyRecyclerview.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg;

public class CategoryListAdapter extends MyBaseAdapter {
    private List<CategoriesList.CategoriesBean> mCategoriesBeans = new ArrayList<>();
    private BaseActivity mActivity;

    /**
     * The constructor swaps the empty default list for dataSet. A null dataSet therefore makes
     * getItemCount report zero rows.
     */
    public CategoryListAdapter(BaseActivity activity, List<CategoriesList.CategoriesBean> dataSet) {
        super(activity, dataSet);
        mActivity = activity;
        mCategoriesBeans = dataSet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(setLayout(R.layout.item_categories_list, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // This is final so the listener opens the video of the item bound here. Rebinding a
        // recycled holder installs a new listener for its new item.
        final CategoriesList.CategoriesBean categoriesBean = mCategoriesBeans.get(position);
        ImageUtils.display(viewHolder.ivImg,categoriesBean.cover);
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, VideoActivity.class);
                intent.putExtra("id", categoriesBean.videoId);
                // The result comes back through BaseActivity, tagged with BaseMsg.requestCode.
                mActivity.onStartActivityForResult(intent, BaseMsg.requestCode);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCategoriesBeans != null ? mCategoriesBeans.size() : 0;
    }

    /**
     * This only swaps the list reference. The caller must notify the adapter before the rows
     * redraw.
     */
    public void setCategoriesBeans(List<CategoriesList.CategoriesBean> categoriesBeans) {
        mCategoriesBeans = categoriesBeans;
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
