/*
 * Steps through an array of tip strings one at a time. tipIndex starts at 0 and is the only state:
 * showTip renders the counter, the tip text and the button label for it. The next button either
 * advances and re-renders, or finishes on the last tip.
 */
package com.galnevel.gemcity.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * The tour HomeActivity opens over the home screen on its first load: one tip at a time about the
 * menu, the tabs, search and the cart. "Next" goes to the next tip and closes after the last one;
 * "Skip" closes at once.
 */
public class IntroTutorialView extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.tv_tutorial_step)
    TextView tvTutorialStep;
    @BindView(R.id.tv_tutorial_text)
    TextView tvTutorialText;
    @BindView(R.id.btn_tutorial_next)
    Button btnTutorialNext;
    @BindView(R.id.tv_tutorial_skip)
    TextView tvTutorialSkip;

    /**
     * Loaded once from the intro_tutorial_tips resource. Its length sets both the counter and the
     * point at which the next button finishes instead of advancing.
     */
    String[] tips;
    /**
     * Stays between 0 and tips.length - 1, because onClick only increments it while it is below
     * the last index.
     */
    int tipIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_tutorial);
        ButterKnife.bind(this);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);

        tips = getResources().getStringArray(R.array.intro_tutorial_tips);
        try {
            Utility.setBtnBackroundColorToTheme(btnTutorialNext);
        } catch (Exception e) {
        }
        btnTutorialNext.setOnClickListener(this);
        tvTutorialSkip.setOnClickListener(this);
        showTip();
    }

    private void showTip() {
        // Example: with 4 tips and tipIndex 2 the counter reads "3 of 4"; the label is 1-based
        // while the index is 0-based.
        tvTutorialStep.setText((tipIndex + 1) + " of " + tips.length);
        tvTutorialText.setText(tips[tipIndex]);
        // The last tip's label matches the click handler, which finishes at that index instead of
        // advancing.
        btnTutorialNext.setText(tipIndex == tips.length - 1 ? "Got it" : "Next");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tutorial_next:
                // Example with 3 tips: taps at index 0 and 1 move to 1 and 2, and the tap at index
                // 2 finishes.
                if (tipIndex < tips.length - 1) {
                    tipIndex++;
                    showTip();
                } else {
                    finish();
                }
                break;
            case R.id.tv_tutorial_skip:
                finish();
                break;
        }
    }
}
