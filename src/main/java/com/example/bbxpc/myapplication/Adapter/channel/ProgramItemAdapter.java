/*
 * Shows program covers in a RecyclerView, sized from the screen width, and opens VideoActivity for
 * the program the user taps. The constructor reads the screen width once, and each ViewHolder
 * created afterwards uses it to size its image. onBindViewHolder loads the cover fit-centred and
 * attaches the click listener. setProgramBeans replaces the list and refreshes every row.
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
import com.example.bbxpc.myapplication.Utils.ScreenUtils;
import com.example.bbxpc.myapplication.retrofit.model.Program.ProgramBean;
import com.obdalia.MyRecyclerview.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg;

public class ProgramItemAdapter extends MyBaseAdapter {
    private List<ProgramBean> mProgramBeans = new ArrayList<>();
    private BaseActivity mActivity;
    /**
     * While this stays 0, the ViewHolder keeps the image size set in the layout.
     */
    private int mScreenWidth = 0;
    public ProgramItemAdapter(BaseActivity activity, List<ProgramBean> dataSet) {
        super(activity, dataSet);
        mProgramBeans = dataSet;
        mActivity = activity;
        // This is read before any ViewHolder exists, because the inner ViewHolder uses this field
        // in its constructor.
        mScreenWidth = ScreenUtils.getScreenWidth(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(setLayout(R.layout.item_program_img, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // This is final so the listener keeps the item bound here. Each rebinding installs a new
        // listener for the new item.
        final ProgramBean programBean = mProgramBeans.get(position);
        ImageUtils.displayFitCenter(viewHolder.ivItem, mProgramBeans.get(position).cover);
        viewHolder.ivItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, VideoActivity.class);
                intent.putExtra("id", programBean.videoId);
                mActivity.onStartActivityForResult(intent, BaseMsg.requestCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProgramBeans != null ? mProgramBeans.size() : 0;
    }

    public void setProgramBeans(List<ProgramBean> programBeans) {
        mProgramBeans = programBeans;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_item)
        ImageView ivItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image becomes half the screen width wide and a quarter of it high, a 2:1 box.
            // For example, a 1080-pixel screen gives 540 by 270.
            if (mScreenWidth > 0) {
                ViewGroup.LayoutParams layoutParams = ivItem.getLayoutParams();
                layoutParams.width = mScreenWidth / 2;
                layoutParams.height = mScreenWidth / 4;
                ivItem.setLayoutParams(layoutParams);
            }

        }
    }
}
