package com.velvalia.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvalia.hcicloudasrandtts.fyj.chaoyu.R;

/**
 * 自定义Dialog<br>
 * Customize Dialog
 */
public class CustomDialog implements View.OnClickListener, DialogInterface {
    private static final String TAG = CustomDialog.class.getSimpleName(); // 日志标记 Match tag

    private static final String SHARED_DATA_NAME = "VoiceBookSharedData"; // SharedPreferences名字
    // Name of SharedPreferences

    protected android.content.DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener; // 对话框按钮监听不一样
    // DialogInterface
    // listener

    Dialog mDialog; // 实际的对话框 Actual dialog

    private Button btnPositive, btnNegative; // 对话框的确定按钮和取消, Positive and negative of dialog
    // button

    private TextView tvTitle; // 标题 Title

    private FrameLayout layoutCustomView; // 自定义用户界面 CustomView

    private CharSequence mTitle, mPositiveText, mNegativeText;

    Context mContext; // 上下文 Context

    public enum DialogType {
        TYPE_NO_BUTTON, TYPE_ONE_BUTTON, TYPE_TWO_BUTTONS,
    }

    /**
     * 默认构造函数，构造出两个按钮的对话框<br>
     * Default constructor, create a double button Dialog
     *
     * @param context 上下文
     */
    public CustomDialog(Context context) {
        this(context, DialogType.TYPE_TWO_BUTTONS);
    }

    /**
     * 可设置对话框按钮数目的构造函数<br>
     * Constructor to set button number
     *
     * @param context          上下文<br>
     *                         Context
     * @param dialogButtonType 对话框按钮类型<br>
     *                         The type of button
     */
    public CustomDialog(Context context, DialogType dialogButtonType) {
        mContext = context;
        // Requires R.style.custom_dialog_style. The selected layout must contain id_tv_title and
        // id_layout_custom_view, or the setters that use them fail.
        mDialog = new Dialog(mContext, R.style.custom_dialog_style);
        // 设置对话框不可被用户取消
        // Do not allow dialog to be canceled by user
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // 根据布局设置按钮
        // Set button by type
        switch (dialogButtonType) {
            // No buttons are bound here, so btnPositive and btnNegative stay null and onClick is
            // never called.
            case TYPE_NO_BUTTON:
                mDialog.setContentView(R.layout.custom_no_button_dialog);
                break;
            case TYPE_ONE_BUTTON:
                mDialog.setContentView(R.layout.custom_one_button_dialog);
                // 只有一个确定按钮
                // Only have one positive button
                btnPositive = (Button) mDialog.findViewById(R.id.id_btn_positive);
                btnPositive.setOnClickListener(this);
                break;
            case TYPE_TWO_BUTTONS:
                mDialog.setContentView(R.layout.custom_two_buttons_dialog);
                // 有两个按钮
                btnPositive = (Button) mDialog.findViewById(R.id.id_btn_positive);
                btnPositive.setOnClickListener(this);
                btnNegative = (Button) mDialog.findViewById(R.id.id_btn_negative);
                btnNegative.setOnClickListener(this);
                break;
            default:
                break;
        }

        // 初始化其他控件
        // init other view
        tvTitle = (TextView) mDialog.findViewById(R.id.id_tv_title);
        layoutCustomView = (FrameLayout) mDialog.findViewById(R.id.id_layout_custom_view);

        // Applies any text stored while the views were null, once the dialog is shown.
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CustomDialog.this.onShow();
            }
        });
    }

    /**
     * Only the two bound buttons use this listener, so other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.id_btn_positive:
                callPositiveButtonListener();
                break;
            case R.id.id_btn_negative:
                callNegativeButtonListener();
                break;
        }
    }

    /**
     * 设置自定义界面容器的高度<br>
     * Set height of container
     *
     * @param height 容器的高度<br>
     *               Height of container
     * @return 自定义对话框
     */
    public CustomDialog setContainerHeight(int height) {
        // Requires id_layout_custom_view to exist in the chosen layout. Otherwise layoutCustomView
        // is null.
        ViewGroup.LayoutParams lp = layoutCustomView.getLayoutParams();
        lp.height = height;
        layoutCustomView.setLayoutParams(lp);
        return this;
    }

    /**
     * Each value is applied only if both the stored text and its view exist. With the no-button
     * layout, button texts are kept but never shown.
     */
    public void onShow() {
        if (mTitle != null) {
            if (tvTitle != null) {
                tvTitle.setText(mTitle);
            }
        }

        if (mPositiveText != null) {
            if (btnPositive != null) {
                btnPositive.setText(mPositiveText);
            }
        }

        if (mNegativeText != null) {
            if (btnNegative != null) {
                btnNegative.setText(mNegativeText);
            }
        }
    }

    /**
     * 直接设置提示用户信息标题<br>
     * Set title directly
     *
     * @param title 对话框标题<br>
     *              Title of dialog
     * @return 自定义对话框<br>
     * Constomd dialog
     */
    public CustomDialog setTitle(CharSequence title) {
        // Text is only cached when the view is missing. Otherwise it is set immediately and mTitle
        // stays as it was.
        if (tvTitle != null) {
            tvTitle.setText(title);
        } else {
            mTitle = title;
        }

        return this;
    }

    /**
     * 通过指定资源设置提示用户信息标题<br>
     * Set title by assign res
     *
     * @param title 对话框标题对应的资源<br>
     *              Assign String if title
     * @return 自定义对话框<br>
     * Customd dialog
     */
    public CustomDialog setTitle(int title) {
        return setTitle(mContext.getText(title));
    }

    /**
     * 自定义界面，如果有需要绑定的数据，请在调用这个方法之前完成所有准备工作，保证集合可以读取<br>
     * If data need to be bind, please do prepare operation before calling this
     * method and make sure collection can be read
     *
     * @param customView 自定义界面<br>
     *                   Customd dialog
     * @return 自定义对话框<br>
     * Customd dialog
     */
    public CustomDialog setCustomView(View customView) {
        // Views are added, not replaced, so calling this twice stacks both views in the container.
        layoutCustomView.addView(customView);
        return this;
    }

    /**
     * 设置自定义界面<br>
     * Set customd view
     *
     * @param resView 自定义界面的资源<br>
     *                Assign res of customd view
     * @return 自定义对话框<br>
     * Customd dialog
     */
    public CustomDialog setCustomView(int resView) {
        // Inflated with no parent, so layout parameters from the resource root are not applied.
        return setCustomView(LayoutInflater.from(mContext).inflate(resView, null));
    }

    /**
     * 设置自定义对话框确定按钮属性<br>
     * Set positive parameter of customd dialog
     *
     * @param positiveText     按钮的文本<br>
     *                         Text of positive button
     * @param onPositiveButton 确定按钮事件监听器<br>
     *                         Listener of positive button
     * @return 自定义对话框<br>
     * Customd dialog
     */
    public CustomDialog setPositiveButton(CharSequence positiveText, OnClickListener onPositiveButton) {
        // The listener is stored even when the button is absent. It can then never fire, because
        // no click reaches it.
        if (btnPositive != null) {
            btnPositive.setText(positiveText);
        } else {
            mPositiveText = positiveText;
        }

        mPositiveButtonListener = onPositiveButton;
        return this;
    }

    /**
     * 通过资源ID设置自定义对话框确定按钮属性<br>
     * Set positive parameter of customd dialog by res id
     *
     * @param positiveTextId   按钮资源的ID<br>
     *                         Res id of positive button
     * @param onPositiveButton 确定按钮事件监听器<br>
     *                         Listener of positive button
     * @return 自定义对话框<br>
     * Customd dialog
     */
    public CustomDialog setPositiveButton(int positiveTextId, OnClickListener onPositiveButton) {
        return setPositiveButton(mContext.getText(positiveTextId), onPositiveButton);
    }

    /**
     * 设置自定义对话框取消按钮属性<br>
     * Set negative parameter of customd dialog
     *
     * @param negativeText     按钮的文本<br>
     *                         Text of negative button
     * @param onNegativeButton 取消按钮事件监听器<br>
     *                         Listener of negative button
     * @return 自定义对话框<br>
     * Customd dialog
     */
    public CustomDialog setNegativeButton(CharSequence negativeText, OnClickListener onNegativeButton) {
        if (btnNegative != null) {
            btnNegative.setText(negativeText);
        } else {
            mNegativeText = negativeText;
        }

        mNegativeButtonListener = onNegativeButton;
        return this;
    }

    /**
     * 通过资源ID设置自定义对话框按钮属性<br>
     * Set negative parameter of customd dialog by res id
     *
     * @param negativeTextId   按钮资源的ID<br>
     *                         Res id of negative button
     * @param onNegativeButton 取消按钮事件监听器<br>
     *                         Listener of negative button
     * @return 自定义对话框<br>
     * Customd dialog
     */
    public CustomDialog setNegativeButton(int negativeTextId, OnClickListener onNegativeButton) {
        return setNegativeButton(mContext.getText(negativeTextId), onNegativeButton);
    }

    protected void callPositiveButtonListener() {
        // The dialog is dismissed before the listener runs, so the listener cannot reopen it by
        // relying on the current show state.
        dismiss();

        if (mPositiveButtonListener != null) {
            mPositiveButtonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    protected void callNegativeButtonListener() {
        // Uses cancel, not dismiss, so any cancel listener on the underlying Dialog also fires,
        // even though user cancellation is disabled.
        cancel();

        if (mNegativeButtonListener != null) {
            mNegativeButtonListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * 显示出对话框<br>
     * Show dialog
     */
    public void show() {
        mDialog.show();
    }

    public void cancel() {
        mDialog.cancel();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
