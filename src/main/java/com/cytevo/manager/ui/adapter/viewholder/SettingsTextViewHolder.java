package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.wrapper.generated.SettingsTextWrapperGenerated;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Settings row showing a single text.
 */
public class SettingsTextViewHolder extends ViewHolderBase
{
	private TextView tvText;

	public SettingsTextViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_settings_text);
	}

	@Override
	public void findViews()
	{
		this.tvText = this.itemView.findViewById(R.id.tv_text);
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.tvText.setText(((SettingsTextWrapperGenerated) item).obj.getText());
	}
}
