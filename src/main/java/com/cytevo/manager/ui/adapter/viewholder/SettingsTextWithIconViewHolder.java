package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.business.model.TextWithIconModel;
import com.cytevo.manager.ui.adapter.wrapper.generated.SettingsTextWithIconWrapperGenerated;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Settings row showing an icon and a text.
 */
public class SettingsTextWithIconViewHolder extends ViewHolderBase
{
	private ImageView ivIcon;
	private TextView tvText;

	public SettingsTextWithIconViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_settings_text_with_icon);
	}

	@Override
	public void findViews()
	{
		this.ivIcon = this.itemView.findViewById(R.id.iv_icon);
		this.tvText = this.itemView.findViewById(R.id.tv_text);
	}

	@Override
	public void bindViewHolder(Object item)
	{
		TextWithIconModel model = ((SettingsTextWithIconWrapperGenerated) item).obj;
		this.ivIcon.setImageResource(model.getIcon());
		this.tvText.setText(model.getText());
	}
}
