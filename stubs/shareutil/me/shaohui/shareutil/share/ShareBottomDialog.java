/*
 * Stand-in for ShareUtil's ShareBottomDialog (me.shaohui:shareutil, not served): a dialog at the
 * bottom of the screen (layout dialog_share) that shares the ShareBean's page to a WeChat chat or
 * the moments, or copies its address; a failure (WeChat not installed) is shown as a toast.
 */
package me.shaohui.shareutil.share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.bean.ShareBean;
import me.shaohui.shareutil.databinding.DialogShareBinding;

public class ShareBottomDialog extends Dialog implements View.OnClickListener {
    private final DialogShareBinding binding;
    private ShareBean shareBean;

    public ShareBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogShareBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.ivShareWx.setOnClickListener(this);
        binding.ivShareCircle.setOnClickListener(this);
        binding.ivShareCopyLink.setOnClickListener(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivShareCopyLink) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(shareBean.getTitle(), shareBean.getUrl()));
            Toast.makeText(getContext(), "链接已复制", Toast.LENGTH_SHORT).show();
        } else {
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareBean.getUrl()));
            message.title = shareBean.getTitle();
            message.description = shareBean.getDesc();
            ShareUtil.send(getContext(), v == binding.ivShareCircle ? 4 : 3, message, new ShareListener() {
                @Override
                public void shareSuccess() {
                }

                @Override
                public void shareFailure(Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void shareCancel() {
                }
            });
        }
        dismiss();
    }
}
