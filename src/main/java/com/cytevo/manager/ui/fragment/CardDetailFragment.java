/*
 * On each resume posts two actions for the card layout id from the arguments, one for the face
 * texts and one for the further details. Each answer, matched by identity to this instance's
 * latest action, empties and refills its own container, so the two can arrive in any order. Face
 * texts are shown only for one language, picked from the settings with English as fallback.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.api.model.LayoutContentModel;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetCardLayoutContentAction;
import com.cytevo.manager.business.action.GetCardLayoutInfoAction;
import com.cytevo.manager.business.event.OnCardLayoutContentEvent;
import com.cytevo.manager.business.event.OnCardLayoutInfoEvent;
import com.cytevo.manager.helper.ManagerPreferencesHelper;

/**
 * "Detail" tab of a card: the texts of each face of the card (name, cost, type, rules text, ...)
 * and then the card's further details as "title: value" lines.
 */
public class CardDetailFragment extends FragmentBase {
    public static final String TAG = "CardDetailFragment";
    private static final String ARG_LAYOUT_ID = "layoutId";

    private long layoutId;
    private LinearLayout llCardInfo, llCardContent;
    private GetCardLayoutInfoAction infoAction;
    private GetCardLayoutContentAction contentAction;

    /**
     * A null id leaves the argument out; setup then reads it with getLong, which yields 0.
     */
    public static CardDetailFragment newInstance(Long layoutId) {
        CardDetailFragment fragment = new CardDetailFragment();
        Bundle args = new Bundle();
        if (layoutId != null) {
            args.putLong(ARG_LAYOUT_ID, layoutId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_card_detail;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(android.view.View.GONE);
        layoutId = getArguments().getLong(ARG_LAYOUT_ID);
        llCardInfo = getView().findViewById(R.id.ll_card_info);
        llCardContent = getView().findViewById(R.id.ll_card_content);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
        infoAction = new GetCardLayoutInfoAction(layoutId);
        busHelper.post(infoAction);
        contentAction = new GetCardLayoutContentAction(layoutId);
        busHelper.post(contentAction);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }

    public void onEventMainThread(OnCardLayoutInfoEvent event) {
        if (event.getAction() != infoAction) {
            return;
        }
        llCardInfo.removeAllViews();
        // The rows of the card language set in the settings; without text in it, English, as the header does.
        String language = ManagerPreferencesHelper.getInstance().getCardLanguage();
        boolean hasLanguage = false;
        for (LayoutInfoModel info : event.getCardLayoutInfo()) {
            // This first pass only finds out whether any row is in the chosen language. With "de"
            // chosen and rows only in "en" and "fr", it stays false and the English rows are
            // shown.
            hasLanguage |= language.equals(info.getLanguageCode());
        }
        for (LayoutInfoModel info : event.getCardLayoutInfo()) {
            // Rows in any other language are skipped; if there are neither chosen-language nor
            // English rows, the container stays empty.
            if (!(hasLanguage ? language : "en").equals(info.getLanguageCode())) {
                continue;
            }
            // The seven text slots in fixed order, from the top left to the bottom right; null or
            // empty slots add no line.
            for (String text : new String[]{info.getTopLeft(), info.getTopRight(), info.getMiddleLeft(), info.getMiddleRight(), info.getMiddle(), info.getBottomLeft(), info.getBottomRight()}) {
                if (text != null && !text.isEmpty()) {
                    addLine(llCardInfo, text);
                }
            }
        }
    }

    public void onEventMainThread(OnCardLayoutContentEvent event) {
        if (event.getAction() != contentAction) {
            return;
        }
        llCardContent.removeAllViews();
        // One line per detail in the order of the answer.
        for (LayoutContentModel content : event.getCardLayoutContent()) {
            addLine(llCardContent, content.getTitle() + ": " + content.getValue());
        }
    }

    private void addLine(LinearLayout container, String text) {
        TextView textView = new TextView(getAppCompatActivity());
        textView.setText(text);
        // Bottom padding spaces the lines apart, reusing the chip icon padding dimension.
        textView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.chip_padding_icon));
        container.addView(textView);
    }
}
