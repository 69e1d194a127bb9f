/*
 * Shows a dialog that lists bank entries above a text field. Typing filters the list to the names
 * that contain the typed text, and tapping a row passes its position and entry to a
 * DialogCallBack. The data list and the callback are static, so they are shared by every instance,
 * while each instance holds its own dialog. dismissDialog closes this instance's dialog and clears
 * the shared callback.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.model.entity.OwnedBankVo;

public class SerachDialogUtils {
    /**
     * Static, so each call to showDialog replaces the list for all instances.
     */
    private static List<OwnedBankVo.DataListBean> dataList;
    private static DialogCallBack callBack;
    private  Dialog dialog;

    /**
     * 选中条目的回调
     */
    public interface DialogCallBack {
        /**
         * 选中条目的回调
         *
         * @param position 位置
         */
        void onItemSelected(int position, OwnedBankVo.DataListBean dataListBean);
    }

    /**
     * Clears the static callback too, so row taps after this reach no listener even from another
     * instance's dialog.
     */
    public void dismissDialog() {
        if (dialog !=null) {
            dialog.dismiss();
        }
        if (callBack !=null) {
            callBack = null;
        }
    }

    public void showDialog(Context context, List<OwnedBankVo.DataListBean> bankList, DialogCallBack listener) {
        // The listener is stored before the null check, so it replaces the previous callback even
        // when no dialog is shown.
        callBack = listener;
        // A null list shows a toast and returns, so no dialog is created and dialog keeps its
        // earlier value.
        if (bankList == null) {
            Toast.makeText(context, "数据源为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        dataList = bankList;

        View rootView = View.inflate(context, R.layout.dialog_serach, null);
        View svBanks = rootView.findViewById(R.id.dialog_common_layout);
        //背景布局
        svBanks.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), DeviceUtils.dpToPixel(context, 10), (int) DeviceUtils.dpToPixel(context, 1), Color.parseColor("#ffffff")));


        TextView editText = (TextView) rootView.findViewById(R.id.et_edit);
        RecyclerView serachRecyclerView = rootView.findViewById(R.id.recyclerview_serach);


        serachRecyclerView.setLayoutManager(new LinearLayoutManager(context));//添加layoutManager
        serachRecyclerView.setHasFixedSize(true);
        SerachAdapter adapter = new SerachAdapter();
        serachRecyclerView.setAdapter(adapter);
        // setItems copies into the adapter's own list, so later filtering never changes bankList.
        adapter.setItems(dataList);

        dialog = new Dialog(context, R.style.CreditNoTipsDialog);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();

        dialogWindow.getDecorView().setPadding(0, (int) DeviceUtils.dpToPixel(context, 30), 0, (int) DeviceUtils.dpToPixel(context, 30));

        // 设置弹出框的宽高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog is 80 percent of the display width. Example: 1080 px gives 864 px. The
        // context must be an Activity for this cast.
        int width = (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.width = width;
        lp.height = height;
        dialogWindow.setAttributes(lp);
        dialog.show();

        // Registered after show(); a row can only be tapped later, so no click is missed.
        adapter.setOnItemClickListener(new SerachAdapter.OnSerachItemClickListener() {
            @Override
            public void onItemClick(int position, OwnedBankVo.DataListBean bean) {
                if ( callBack !=null) {
                    callBack.onItemSelected(position, bean);
                }
            }
        });


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching uses String.contains on the entry name, which is case-sensitive. Empty
                // text restores the full list.
                if (s.toString().length() > 0) {
                    List<OwnedBankVo.DataListBean> serachBankList = new ArrayList<>();
                    for (int i = 0; i < bankList.size(); i++) {
                        if (bankList.get(i).getName().contains(s.toString())) {
                            serachBankList.add(bankList.get(i));
                        }
                    }
                    adapter.setItems(serachBankList);
                    // Clearing the temporary list is harmless, because setItems has already copied
                    // its entries.
                    serachBankList.clear();
                } else {
                    adapter.setItems(bankList);
                }

            }
        });
    }

    private static class SerachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<OwnedBankVo.DataListBean> items;

        public interface OnSerachItemClickListener {
            void onItemClick(int position, OwnedBankVo.DataListBean bean);
        }

        private OnSerachItemClickListener clickListener;

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serachdialog, parent, false));
        }

        /**
         * A null list is ignored and the current rows stay. Otherwise the items are copied into a
         * list the adapter owns, then every row is rebound.
         */
        public void setItems(List<OwnedBankVo.DataListBean> items) {
            if (null == items) {
                return;
            }
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(OnSerachItemClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The name comes from the holder's current adapter position. The click reports the
            // position from bind time along with the entry at the current position.
            itemViewHolder.nameText.setText(items.get(holder.getAdapterPosition()).getName() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        // Positions refer to the filtered list shown, not to bankList. Example: a
                        // filter that leaves one match reports position 0.
                        clickListener.onItemClick(position1, items.get(holder.getAdapterPosition()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before the first setItems there are no rows.
            return null == items ? 0 : items.size();
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView nameText;

            public ItemViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tv_serach);
            }
        }
    }

}
