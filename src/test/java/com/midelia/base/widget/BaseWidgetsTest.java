/*
 * Exercises three base widgets on plain activities: the back title bar's action and back buttons,
 * a custom dialog's confirm and cancel routing, and a dialog fragment's answer. Each test presses
 * the real views and checks what the callbacks record.
 */
package com.midelia.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.midelia.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseWidgetsTest {

    @Test
    public void backTitleBarBackLeavesTheScreenAndActionReachesTheListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BackTitleBar bar = new BackTitleBar(activity);
        List<String> clicked = new ArrayList<>();
        bar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {
            @Override
            public void onActionTextClick(BackTitleBar backTitleBar, TextView actionView) {
                clicked.add(actionView.getText().toString());
            }
        });
        // The action view gets the text "编辑", which the listener reads back from the clicked view.
        bar.setActionIcon(0, "编辑");
        bar.findViewById(R.id.back_title_bar_action).performClick();
        assertEquals("[编辑]", clicked.toString());

        // Pressed last, because going back finishes the activity.
        bar.findViewById(R.id.back_title_bar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customDialogRoutesConfirmAndCancelToItsCallback() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> pressed = new ArrayList<>();
        // The platform two-line list item supplies the views; its text1 and text2 are wired as
        // confirm and cancel below.
        CustomDialog dialog = new CustomDialog.Builder(activity)
                .setDisplay(activity.getWindowManager().getDefaultDisplay())
                .setHeightScale(3)
                .cancelable(false)
                .view(android.R.layout.simple_list_item_2)
                .setPressCallback(new CustomDialog.PressCallback() {
                    @Override public void onPressCancel() { pressed.add("cancel"); }
                    @Override public void onPressConfirm() { pressed.add("confirm"); }
                })
                .build();
        dialog.setPressConfirm(android.R.id.text1);
        dialog.setPressCancel(android.R.id.text2);
        dialog.show();

        dialog.getView().findViewById(android.R.id.text1).performClick();
        dialog.getView().findViewById(android.R.id.text2).performClick();
        // The list records calls in press order, and after the cancel press the dialog is no
        // longer showing.
        assertEquals("[confirm, cancel]", pressed.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commonDialogFragmentAnswersTheButtonPressed() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<Boolean> answers = new ArrayList<>();
        CommonDialogFragment.newInstance(activity.getSupportFragmentManager(), "SSL证书错误", "SSL错误码：3")
                .subscribe(answers::add);
        // The fragment's dialog appears only once the main looper runs its pending transaction.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button answers true to the subscriber.
        assertEquals("[true]", answers.toString());
    }
}
