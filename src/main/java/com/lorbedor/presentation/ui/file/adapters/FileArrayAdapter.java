/*
 * Renders a list of FileInfo rows, each with an icon, a name, a details line and a check mark.
 * getView reuses recycled rows through a ViewHolder kept in the row's tag. It picks the icon from
 * the row's data value or, failing that, from the file name, and shows the check mark only in PICK
 * mode. Rows are read from the same list object handed to ArrayAdapter, so changes to that list
 * show up once the caller notifies the adapter.
 */
package com.lorbedor.presentation.ui.file.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class FileArrayAdapter extends ArrayAdapter<FileInfo> {

    public enum SHOW_TYPE {
        NORMAL,
        PICK;
    }
    private Context context;
    private List<FileInfo> items;

    /**
     * Data value that marks a row as a folder, compared ignoring case; it is public so callers can
     * build folder rows with it.
     */
    public static final String FOLDER = "Folder";

    private static final String PARENT_FOLDER = "ParentDirectory";

    private SHOW_TYPE showType = SHOW_TYPE.NORMAL;


    public FileArrayAdapter(Context context, List<FileInfo> objects) {
        super(context, R.layout.file_row, objects);
        this.context = context;
        this.items = objects;
    }


    @Override
    public FileInfo getItem(int i) {
        // Reads straight from the list passed to the constructor, which is the same list
        // ArrayAdapter was given.
        return items.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder = null;
        // A new row is inflated and its four child views are looked up once; a recycled row gets
        // them back from its tag instead.
        if (convertView == null){

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.file_row, parent, false);

            mViewHolder = new ViewHolder();
            mViewHolder.icon = (ImageView)convertView.findViewById(R.id.icon);
            mViewHolder.check = (ImageView)convertView.findViewById(R.id.check);
            mViewHolder.name = (TextView) convertView.findViewById(R.id.name);
            mViewHolder.details = (TextView) convertView.findViewById(R.id.details);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        FileInfo fileInfo = items.get(position);
        if (fileInfo != null){
            // A data value of "folder" or "FOLDER" gets the folder icon and "ParentDirectory" gets
            // the back icon; any other value gets an icon chosen from the file name.
            if(fileInfo.getData().equalsIgnoreCase(FOLDER)){
                mViewHolder.icon.setImageResource(R.drawable.ic_message_folder);
            } else if (fileInfo.getData().equalsIgnoreCase(PARENT_FOLDER)) {
                mViewHolder.icon.setImageResource(R.drawable.back);
            } else{
                mViewHolder.icon.setImageResource(FileUtil.getFileTypeImgRes(fileInfo.getName()));
            }

            mViewHolder.name.setText(fileInfo.getName());
            mViewHolder.details.setText(fileInfo.getData());

            // Both branches set visibility because a recycled row may still show the previous
            // row's mark; INVISIBLE keeps the mark's space so rows line up.
            if (showType == SHOW_TYPE.PICK && fileInfo.isCheck()){
                mViewHolder.check.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.check.setVisibility(View.INVISIBLE);
            }

        }

        return convertView;
    }


    /**
     * The new mode takes effect as rows are next bound, so rows already on screen keep their mark
     * until they are redrawn.
     */
    public void setShowType(SHOW_TYPE showType) {
        this.showType = showType;
    }

    class ViewHolder {
        ImageView icon;
        ImageView check;
        TextView name;
        TextView details;
    }
}
