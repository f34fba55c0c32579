/*
 * Looks up each requested function id and returns its stored function name as the key, plus its
 * display name for the given language.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.FunctionList;
import com.lidroid.xutils.DbUtils;

import peace.org.db.dto.RcFunctions;
import peace.org.tm.ctrl.RcW2;

public class FunctionListServlet {
    
    public FunctionList serviceImpl(DbUtils db, int[] ids, String lang) throws Exception {
        FunctionList data = new FunctionList();
        // Output follows input order one for one, so duplicate ids produce duplicate entries and
        // an empty array gives an empty list.
        for(int i:ids) {
            RcFunctions rcf = RcW2.i().getRcFunction(db, i);
            FunctionList.Function f = new FunctionList.Function();
            f.id = i;
            f.key = rcf.getFunctionName();
            f.name = RcW2.i().getFunctionDisplayName(db, rcf, lang);
            data.functionList.add(f);
        }
        return data;
    }
}
