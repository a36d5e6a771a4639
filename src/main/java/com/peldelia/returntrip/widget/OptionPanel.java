/*
 * Builds a panel of eight fixed option cells from the lyout_option layout and fills them from a
 * list of Option entries. Each non-null entry sets its cell's icon and text and gets an
 * OptionClickListener bound to its index. A null entry makes its cell invisible, but the cell
 * still takes space. Options past the eighth are ignored, and the previous and next buttons are
 * hidden. The caller adds getView()'s result to its own hierarchy.
 */
package com.peldelia.returntrip.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.Option;

import java.util.ArrayList;
import java.util.List;

public class OptionPanel {
    View root;
    Context context;
    List<Option> options;
    List<View> optionViews = null;

    // 导航按钮：前一页，后一页
    ImageView preButton;
    ImageView nextButton;

    private int gridColumns;
    private int gridRows;

    public OptionPanel(Context context, List<Option> options, int gridColumns, int gridRows) {
        this.options = options;
        this.context = context;
        // options must be non-null, since size() is called here; the list itself always ends up
        // holding the eight cells.
        optionViews = new ArrayList<View>(options.size());
        this.gridColumns = gridColumns;
        this.gridRows = gridRows;

        initViews();
    }

    private void initViews() {
        root = View.inflate(context, R.layout.lyout_option, null);

        preButton = (ImageView) root.findViewById(R.id.iv_pre);
        nextButton = (ImageView) root.findViewById(R.id.iv_next);
        preButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);

        optionViews.add(root.findViewById(R.id.ly_option1));
        optionViews.add(root.findViewById(R.id.ly_option2));
        optionViews.add(root.findViewById(R.id.ly_option3));
        optionViews.add(root.findViewById(R.id.ly_option4));
        optionViews.add(root.findViewById(R.id.ly_option5));
        optionViews.add(root.findViewById(R.id.ly_option6));
        optionViews.add(root.findViewById(R.id.ly_option7));
        optionViews.add(root.findViewById(R.id.ly_option8));
        
        // Bounded by both sizes: with 5 options, cells 6 to 8 keep their layout defaults, and with
        // 10 options the last two are never shown.
        for(int i=0;i<optionViews.size() && i<options.size();i++){
            if(options.get(i)!=null){ 
                ((ImageView)optionViews.get(i).findViewById(R.id.iv_option)).setImageResource(options.get(i).resId);
                ((TextView)optionViews.get(i).findViewById(R.id.tv_option)).setText(options.get(i).text);
                optionViews.get(i).setOnClickListener(new OptionClickListener(this,i));
            }else{
                ((ImageView)optionViews.get(i).findViewById(R.id.iv_option)).setImageResource(R.mipmap.ic_launcher);
                // INVISIBLE rather than GONE keeps the empty cell's space, so later options stay
                // in their grid positions.
                optionViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }
    
    public View getView() {
        return root;
    }
}
