/*
 * Returns the list of countries localized for a language code, sorted by name using that locale's
 * collation. The lookup falls back from the full code to its language part and then to "en" while
 * the result is empty.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.CountryList;
import com.lidroid.xutils.DbUtils;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import peace.org.db.dto.CountryInternational;
import peace.org.tm.ctrl.AddressW2;

public class CountryListServlet {
    
    // country
    public CountryList serviceImpl(DbUtils db, String langCode) throws Exception {
        // idx is 0 or more only when the code contains "_". A code starting with "_" gives idx 0
        // and skips both the language-part fallback and the two-part locale.
        int idx = langCode.indexOf("_");
        CountryList data = new CountryList();
        
        CountryInternational[] cs = AddressW2.i().getCountryInternationals(db, langCode);
        // For example, "zh_TW" with no rows retries "zh", and if that is also empty the next check
        // retries "en".
        if(cs.length == 0 && idx > 0) {
            cs = AddressW2.i().getCountryInternationals(db, langCode.substring(0, idx));
        }
        if(cs.length == 0) {
            cs = AddressW2.i().getCountryInternationals(db, "en");
        }
        
        for(CountryInternational c:cs) {
            CountryList.Country t = new CountryList.Country();
            t.countryCode = c.getCountryCode();
            t.countryName = c.getCountryName();
            data.countryList.add(t);
        }
        
        final Locale finalLocale;
        // The sort locale always comes from the requested code, even when the names came from a
        // fallback language. For example, "pt_BR" gives Locale("pt", "BR").
        if(idx > 0) {
            String lang = langCode.substring(0, idx);
            String country = langCode.substring(idx + 1, langCode.length());
            finalLocale = new Locale(lang, country);
        } else {
            finalLocale = new Locale(langCode);
        }
        Collections.sort(data.countryList, new Comparator<CountryList.Country>() {
            @Override
            public int compare(CountryList.Country lhs, CountryList.Country rhs) {
                // A Collator is fetched on every comparison. Equal names compare as 0, and
                // Collections.sort keeps their query order.
                return Collator.getInstance(finalLocale).compare(lhs.countryName, rhs.countryName);
            }
            
        });
        
        return data;
    }
}
