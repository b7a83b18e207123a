/*
 * Bottom-anchored, screen-wide dialog that collects a six-digit numeric payment password, with its
 * view tree built in onCreate. The field is capped at six characters, and a TextWatcher calls
 * complete() as soon as the text reaches six. 确定 calls complete() only when six digits are present
 * and otherwise sets an error on the field. complete() reads the text, dismisses the dialog, then
 * passes the string to inputComplete, while 忘记密码 dismisses and calls changePayPassword. Both paths
 * call the listener without a null check, so setOnInputCompleteListener has to be called before
 * the dialog is shown.
 */
package com.bradatec.cunji.view.passworddialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;

/**
 * 支付密码输入框: once six digits are entered (or 确定 is pressed with six digits) the dialog closes
 * and hands them to InputCompleteListener.inputComplete as a plain string, e.g. "123456".
 * "忘记密码" closes it and calls changePayPassword.
 */
public class SercurityDialog extends Dialog {

    private static final int PASSWORD_LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete(String content);

        void changePayPassword();
    }

    private InputCompleteListener inputCompleteListener;
    private EditText edtPassword;

    public SercurityDialog(Context context) {
        // The look of the dialog window comes from the SercurityDialogTheme style resource.
        super(context, R.style.SercurityDialogTheme);
    }

    public void setOnInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("请输入支付密码");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);

        edtPassword = new EditText(context);
        // The number class opens a numeric keyboard, and the password variation masks the typed
        // digits.
        edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter drops characters beyond six, pasted ones included, so afterTextChanged
        // never sees more than six.
        edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        edtPassword.setGravity(Gravity.CENTER);
        edtPassword.setHint("6位数字支付密码");
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Equality rather than >= is enough, because the filter keeps the length at six or
                // below.
                if (s.length() == PASSWORD_LENGTH) {
                    complete();
                }
            }
        });
        root.addView(edtPassword);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvForget = new TextView(context);
        tvForget.setText("忘记密码");
        tvForget.setTextColor(0xFF3F7FBF);
        tvForget.setPadding(0, padding, padding, padding);
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                inputCompleteListener.changePayPassword();
            }
        });
        // Width 0 with weight 1 lets the forget link take the leftover width, which pushes 确定 to
        // the right edge.
        bottom.addView(tvForget, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tvSure = new TextView(context);
        tvSure.setText("确定");
        tvSure.setTextColor(Color.WHITE);
        tvSure.setBackgroundColor(0xFFE5344A);
        tvSure.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EditText.length() is the current number of characters, so five digits show the
                // error and six complete the dialog.
                if (edtPassword.length() == PASSWORD_LENGTH) {
                    complete();
                } else {
                    edtPassword.setError("请输入6位支付密码");
                }
            }
        });
        bottom.addView(tvSure);
        root.addView(bottom);

        setContentView(root);
        // The window attributes are changed after setContentView, making the dialog as wide as the
        // screen in pixels and placing it at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    private void complete() {
        // The text is read before dismiss, and the listener runs after the dialog has already been
        // dismissed.
        String content = edtPassword.getText().toString();
        dismiss();
        inputCompleteListener.inputComplete(content);
    }
}
