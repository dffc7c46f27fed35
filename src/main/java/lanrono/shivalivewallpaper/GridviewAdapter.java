/*
 * Supplies a grid with one tile per position, pairing the image resource and the name found at
 * that index of the two lists. A row layout is inflated only when the grid offers no view to
 * reuse. Count, item and id all come from the name list and the position.
 */
package lanrono.shivalivewallpaper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Gives the More apps grid one tile per entry: the icon and the name at that position of the two
 * parallel lists.
 */
public class GridviewAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Count and getItem read only this list, so listFlag needs at least as many entries or getView
	 * throws for the extra positions.
	 */
	private ArrayList<String> listCountry;
	private ArrayList<Integer> listFlag;

	public GridviewAdapter(Activity activity, ArrayList<String> listCountry,
			ArrayList<Integer> listFlag) {
		this.activity = activity;
		this.listCountry = listCountry;
		this.listFlag = listFlag;
	}

	@Override
	public int getCount() {
		return listCountry.size();
	}

	@Override
	public String getItem(int position) {
		return listCountry.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same entry only while the lists keep
		// their order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused tile gets both its image and its text set below, so nothing from its earlier
		// position shows through.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.gridview_row, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.imageView1))
				.setImageResource(listFlag.get(position));
		((TextView) convertView.findViewById(R.id.textView1))
				.setText(listCountry.get(position));
		return convertView;
	}
}
