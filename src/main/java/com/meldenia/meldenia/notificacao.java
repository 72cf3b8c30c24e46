/*
 * On create, loads telasv, reads every row of EuVou_Notificacao from main's database, newest
 * first, and stacks one infonotificacao panel per row inside the scroll view. Each read box
 * carries its row's id into cknotificacaoleitura_checkedchange, which marks the row read and has
 * servicenotification recount the badge. Starter must already have opened main._database, which is
 * why activity_create waits for it.
 */
package com.meldenia.meldenia;

import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ServiceHelper;

// The activity that a notification opens: lists the stored notifications, each with a read box.
@SuppressWarnings("deprecation")
public class notificacao extends android.app.Activity{
    static notificacao mostCurrent;
	/**
	 * A BA of its own; the globals are still shared with main.
	 */
	public static BA processBA;
	public AbsoluteLayout _activity;
	public Common __c = null;
	public com.meldenia.meldenia.main _main = null;
	public com.meldenia.meldenia.servicenotification _servicenotification = null;
public static Class<?> getObject() {
		return notificacao.class;
	}
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.meldenia.meldenia", "com.meldenia.meldenia.notificacao");
            // Runs main's globals too, so the static objects exist even when a notification opens
            // this screen first.
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        _activity = new AbsoluteLayout(this);
        setContentView(_activity);
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false))
            processBA.raiseEvent(null, "activity_create", true);
        else {
			// the starter service is not ready yet, so create once it is
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.raiseEvent(null, "activity_create", true);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _width = mostCurrent.getResources().getDisplayMetrics().widthPixels;
// Each item is 250 dip high; at density 2 that is 500 pixels.
int _itemheight = (int) (250*Common.Density);
AbsoluteLayout _list = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
AbsoluteLayout _item = null;
int _i = 0;
LayoutBuilder.loadLayout("telasv",mostCurrent._activity,_width,mostCurrent.getResources().getDisplayMetrics().heightPixels);
// The items go into the scroll view's first child, not into the scroll view itself.
_list = (AbsoluteLayout) ((ScrollView) mostCurrent.findViewById(R.id.sv)).getChildAt(0);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Ordering by rowid DESC puts the rows inserted last at the top.
_c.setObject(mostCurrent._main._database.ExecQuery2("SELECT * FROM EuVou_Notificacao ORDER BY rowid DESC",null));
for (_i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
_item = new AbsoluteLayout(mostCurrent);
// Row i sits at top i × item height; at density 2, the third row (i = 2) starts at 1000 pixels.
_list.addView(_item,new AbsoluteLayout.LayoutParams(_width,_itemheight,0,_i*_itemheight));
LayoutBuilder.loadLayout("infonotificacao",_item,_width,_itemheight);
((TextView) _item.findViewById(R.id.lbnotificacaodata)).setText(_c.GetString("notificacao_data"));
((TextView) _item.findViewById(R.id.lbnotificacaotitulo)).setText(_c.GetString("notificacao_titulo"));
((TextView) _item.findViewById(R.id.lbnotificacaotexto)).setText(_c.GetString("notificacao_mensagem"));
CheckBox _ck = (CheckBox) _item.findViewById(R.id.cknotificacaoleitura);
// Any non-empty status counts as read; only "" leaves the box unticked.
_ck.setChecked((_c.GetString("notificacao_status")).equals("") == false);
// Copied into a final local, so each listener keeps its own row's id after the cursor moves on.
final String _id = _c.GetString("notificacao_id");
_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		processBA.raiseEvent(button, "cknotificacaoleitura_checkedchange", _id, checked);
	}
});
}
// Closed only after every row has been copied into the views.
_c.Close();
return "";
}
public static String  _cknotificacaoleitura_checkedchange(String _id,boolean _checked) throws Exception{
// Unticking does nothing, so a row marked read stays read.
if (_checked) { 
mostCurrent._main._database.ExecNonQuery2("UPDATE EuVou_Notificacao SET notificacao_status = ? WHERE notificacao_id = ?",Common.ArrayToList(new Object[]{"L",_id}));
// Recounts after the update, so the badge leaves this row out.
servicenotification._updatebadgecount();
 };
return "";
}
}
