/*
 * Terms row whose model carries resource ids for the link text and the description, plus the link
 * URL and the checked state. Bind formats the description with the link text, then makes the last
 * occurrence of that text clickable to open the URL. The check box uses a click listener, so only
 * user taps write isChecked back to the model and run the wrapper's callback; setChecked during
 * bind triggers neither.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersTermsConditionsListWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Terms-and-conditions row: a check box and its text, whose link part opens the terms. Toggling stores the
 * state in the model and runs the wrapper's callback.
 */
public class DragonRidersTermsConditionsListViewHolder extends ViewHolderBase
{
	private CheckBox cbTerms;
	private TextView tvTerms;
	private DragonRidersTermsConditionsListWrapper termsWrapper;

	public DragonRidersTermsConditionsListViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_dr_terms_conditions);
	}

	@Override
	public void findViews()
	{
		this.cbTerms = this.itemView.findViewById(R.id.cb_terms);
		this.tvTerms = this.itemView.findViewById(R.id.tv_terms);
		// Without LinkMovementMethod, the ClickableSpan set in bind would not receive taps.
		this.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
		this.cbTerms.setOnClickListener(v ->
		{
			this.termsWrapper.obj.setIsChecked(this.cbTerms.isChecked());
			this.termsWrapper.getOnCheckedChanged().run();
		});
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.termsWrapper = (DragonRidersTermsConditionsListWrapper) item;
		this.cbTerms.setChecked(this.termsWrapper.obj.isChecked());
		// the description holds a %s where the link text goes
		String linkText = this.context.getString(this.termsWrapper.obj.getLinkPlaceholderResId());
		String text = this.context.getString(this.termsWrapper.obj.getDescriptionResId(), linkText);
		SpannableString spannable = new SpannableString(text);
		int start = text.lastIndexOf(linkText);
		final String link = this.termsWrapper.obj.getLink();
		spannable.setSpan(new ClickableSpan()
		{
			@Override
			public void onClick(@NonNull View widget)
			{
				widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
			}
		}, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.tvTerms.setText(spannable);
	}
}
