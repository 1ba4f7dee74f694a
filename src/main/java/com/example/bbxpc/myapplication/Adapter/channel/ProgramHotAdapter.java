/*
 * Shows hot programs as cover images through BaseQuickAdapter. It inflates item_program_hot and
 * calls convert once for each ProgramBean.
 */
package com.example.bbxpc.myapplication.Adapter.channel;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.ImageUtils;
import com.example.bbxpc.myapplication.retrofit.model.Program.ProgramBean;

import java.util.List;

public class ProgramHotAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {
    public ProgramHotAdapter(@Nullable List<ProgramBean> data) {
        super(R.layout.item_program_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgramBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_program);
        ImageUtils.display(imageView, item.cover);
        // The episode label shows only when all_new is above 1. For example, all_new = 12 shows
        // "更新至12集", while 1, 0 or a negative value hides the label.
        if (item.all_new > 1) {
            helper.setText(R.id.tv_selection, "更新至" + item.all_new + "集");
            helper.setVisible(R.id.tv_selection, true);
        } else {
            helper.setVisible(R.id.tv_selection, false);
        }
    }
}
