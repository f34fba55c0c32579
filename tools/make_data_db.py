#!/usr/bin/env python3
"""Writes src/main/assets/data.db, the offline IR database read by com.seldeno.sdk.ir.

Tables and rows follow the offline database notes (schema, codes, minimal rows). Ids, names and
codes are stored the way CryptoUtil.encryptString writes them: Base64 (no padding, no wrap) of
EncryptDataUtil2.enc over the UTF-8 bytes, where enc is the byte transform of the libkksdk
stand-in (stubs/native/kksdk.c). pulse_data holds the enc bytes without Base64. A change of that
transform means running this script again.

Usage: python3 tools/make_data_db.py [output path]   (stdlib only)
"""
import base64
import os
import sqlite3
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'src', 'main', 'assets', 'data.db')


def enc(data):
    # Same as StreamHelper2.enc in stubs/native/kksdk.c.
    return bytes((b + ((0x5A + 7 * i) & 0xFF)) & 0xFF for i, b in enumerate(data))


def E(value):
    """CryptoUtil.encryptString(String.valueOf(value))."""
    return base64.b64encode(enc(str(value).encode('utf-8'))).decode('ascii').rstrip('=')


def B(text):
    """EncryptDataUtil2.enc(text.getBytes("UTF-8")), raw bytes."""
    return enc(text.encode('utf-8'))


def frame(data):
    # Lead 9000/4500, each byte LSB first (560/1690 = 1, 560/560 = 0), tail 560/40000.
    times = [9000, 4500]
    for b in data:
        for bit in range(8):
            times += [560, 1690 if (b >> bit) & 1 else 560]
    times += [560, 40000]
    return ','.join(str(t) for t in times)


def nec(s, c):
    return frame([s >> 8, s & 0xFF, c, c ^ 0xFF])


def ac_bytes(p, m, t, s):
    b0 = 0xA5
    b1 = (p << 7) | (m << 4) | (0x0F if s < 0 else s)
    b2 = 0x1F if t < 0 else (t - 16) & 0x1F
    return [b0, b1, b2, (b0 + b1 + b2) & 0xFF]


def hex2(v):
    return '%02X' % v


FREQUENCY = 38000
# Key set of TV, STB and IPTV remotes: power, ok, channel +/-, volume +/-, mute, digits 0-9.
F_TV = [1, 42, 43, 44, 50, 51, 106, 56, 61, 66, 71, 76, 81, 86, 91, 96, 101]
F_AC_WAVE = [1, 2, 3, 4, 5]
# (remote id, system code S, key k): c(r, f) = f for power, else f ^ k.
NEC_REMOTES = [
    (1001, 0x04FB, 0x00), (1002, 0x04FB, 0x80),   # TV brand 1
    (2001, 0x0AF5, 0x00), (2002, 0x0AF5, 0x80),   # STB brand 200 and operator 12
    (2101, 0x1CE3, 0x00),                         # IPTV group 300
]
# The fixed satellite list of RemoteIdFilter.addDefaultRids (STB brand 1000000): one code for all.
SATELLITE = [10797, 10692, 11242, 11037, 11912, 11252, 11722, 11087, 9292, 10792, 11657, 12240, 10617]
SATELLITE_S = 0x3AC5
AC_WAVE = (3002, 0x8877)
AC_NAMED = 3001
# Key-named AC 3001: (function id, fkey, p, m, t, s).
AC_NAMED_KEYS = [
    (20001, 'power_on', 1, 0, 26, 0),
    (20002, 'power_off', 0, 0, 26, 0),
    (20003, 'M0_T24_S0', 1, 0, 24, 0),
    (20004, 'M0_T24_S1', 1, 0, 24, 1),
    (20005, 'M0_T25_S0', 1, 0, 25, 0),
    (20006, 'M0_T25_S1', 1, 0, 25, 1),
    (20007, 'M0_T26_S0', 1, 0, 26, 0),
    (20008, 'M0_T26_S1', 1, 0, 26, 1),
    (20009, 'M1_T26_S0', 1, 1, 26, 0),
    (20010, 'M1_T27_S0', 1, 1, 27, 0),
    (20011, 'M2', 1, 2, -1, -1),
]
AC_MODES = '[{"temperature":"24,25,26","speed":"0,1"},{"temperature":"26,27","speed":"0"},' \
           '{"temperature":"","speed":""},{},{}]'

FUNCTIONS = [
    (1, 'power'), (2, 'mode'), (3, 'temp_up'), (4, 'temp_down'), (5, 'wind_speed'),
    (42, 'ok'), (43, 'channel_up'), (44, 'channel_down'), (50, 'volume_up'), (51, 'volume_down'),
    (106, 'mute'), (56, '0'), (61, '1'), (66, '2'), (71, '3'), (76, '4'), (81, '5'), (86, '6'),
    (91, '7'), (96, '8'), (101, '9'),
] + [(f, name) for f, name, _, _, _, _ in AC_NAMED_KEYS]

SCHEMA = """
CREATE TABLE Province (province_id TEXT, province_name TEXT);
CREATE TABLE City (city_id TEXT, city_name TEXT, province_id TEXT);
CREATE TABLE CityArea (area_id TEXT, area_name TEXT, province_id TEXT, city_id TEXT);
CREATE TABLE CountryInternational (lang_code TEXT, country_code TEXT, country_name TEXT);
CREATE TABLE RcCountryBrand (brand_id TEXT, lang_code TEXT, initial TEXT, name TEXT, pinyin TEXT);
CREATE TABLE RcDeviceTypeBrandMap (device_type_id INTEGER, brand_id TEXT, rank INTEGER, country TEXT);
CREATE TABLE RcBrandRemoteMap (device_type_id INTEGER, brand_id TEXT, remote_id TEXT, rank INTEGER, country TEXT);
CREATE TABLE RcRemoteController (remote_id TEXT PRIMARY KEY, frequency INTEGER, type INTEGER, param BLOB);
CREATE TABLE RcRemoteControllerExt (remote_id TEXT, tag INTEGER, value TEXT);
CREATE TABLE RcRemoteKey (remote_key_id INTEGER PRIMARY KEY, remote_id TEXT, function_id INTEGER, format_id TEXT, system_code TEXT, data_code TEXT, pulse_data BLOB);
CREATE TABLE RcRemoteKeyExt (remote_key_id INTEGER, tag INTEGER, value TEXT);
CREATE TABLE RcFunctions (function_id INTEGER PRIMARY KEY, function_name TEXT);
CREATE TABLE RcCountryFunctions (function_id INTEGER, lang_code TEXT, display_name TEXT);
CREATE TABLE RcTestKey (device_type_id INTEGER, type INTEGER, entity_id INTEGER, function_id INTEGER, rank INTEGER);
CREATE TABLE SpServiceProvider (id TEXT PRIMARY KEY, type INTEGER, name TEXT, letter TEXT, pinyin TEXT);
CREATE TABLE SpCityMap (sp_id TEXT, city_id TEXT, rank INTEGER);
CREATE TABLE SpRemoteMap (sp_id TEXT, city_id TEXT, area_id TEXT, remote_id TEXT, rank INTEGER);
CREATE TABLE IPTVRemoteMap (brand_id TEXT, brand_name TEXT, remote_id TEXT);
"""


def rows():
    """(table, row) pairs in insertion order; queries without ORDER BY return this order."""
    r = []
    add = lambda table, *values: r.append((table, values))

    # Regions (EPG pickers, operator area). The first province and city are the defaults.
    add('Province', E(110000), E('北京市'))
    add('Province', E(440000), E('广东省'))
    add('City', E(110100), E('北京市'), E(110000))
    add('City', E(440100), E('广州市'), E(440000))
    add('City', E(440300), E('深圳市'), E(440000))
    add('CityArea', E(110105), E('朝阳区'), E(110000), E(110100))
    add('CityArea', E(440106), E('天河区'), E(440000), E(440100))
    add('CountryInternational', 'zh_CN', 'CN', '中国')
    add('CountryInternational', 'en', 'CN', 'China')
    add('CountryInternational', 'en', 'US', 'United States')

    # Brands: 1 TV, 2 AC, 200 STB.
    for bid, initial, en, zh, pinyin in [(1, 'A', 'Alpha', '阿尔法', 'a er fa'),
                                         (2, 'B', 'Beta', '贝塔', 'bei ta'),
                                         (200, 'G', 'Gamma', '伽马', 'ga ma')]:
        add('RcCountryBrand', E(bid), 'en', E(initial), E(en), E(pinyin))
        add('RcCountryBrand', E(bid), 'zh', E(initial), E(zh), E(pinyin))
    add('RcDeviceTypeBrandMap', 2, E(1), 1, 'CN')
    add('RcDeviceTypeBrandMap', 5, E(2), 1, 'CN')
    add('RcDeviceTypeBrandMap', 1, E(200), 1, 'CN')
    for dtype, bid, rid, rank in [(2, 1, 1001, 1), (2, 1, 1002, 2), (1, 200, 2001, 1), (1, 200, 2002, 2),
                                  (5, 2, 3001, 1), (5, 2, 3002, 2)]:
        add('RcBrandRemoteMap', dtype, E(bid), E(rid), rank, 'CN')

    # Remotes and keys.
    nec_remotes = NEC_REMOTES + [(rid, SATELLITE_S, 0x00) for rid in SATELLITE]
    for rid, _, _ in nec_remotes:
        add('RcRemoteController', E(rid), FREQUENCY, 1, None)
    add('RcRemoteController', E(AC_WAVE[0]), FREQUENCY, 1, None)
    add('RcRemoteController', E(AC_NAMED), FREQUENCY, 2, None)
    add('RcRemoteControllerExt', E(AC_NAMED), 0, E(AC_MODES))
    n = 0
    for rid, s, k in nec_remotes:
        for f in F_TV:
            n += 1
            c = f if f == 1 else f ^ k
            add('RcRemoteKey', n, E(rid), f, E(1), E('%04X' % s), E(hex2(c) + hex2(c ^ 0xFF)), B(nec(s, c)))
    rid, s = AC_WAVE
    for f in F_AC_WAVE:
        n += 1
        add('RcRemoteKey', n, E(rid), f, E(1), E('%04X' % s), E(hex2(f) + hex2(f ^ 0xFF)), B(nec(s, f)))
    for f, _, p, m, t, sp in AC_NAMED_KEYS:
        n += 1
        b = ac_bytes(p, m, t, sp)
        add('RcRemoteKey', n, E(AC_NAMED), f, E(2), E(hex2(b[0])), E(hex2(b[1]) + hex2(b[2])), B(frame(b)))

    # Functions, display names (others fall back to function_name), test keys of TV and STB.
    for f, name in FUNCTIONS:
        add('RcFunctions', f, name)
    for f, lang, name in [(1, 'en', 'Power'), (1, 'zh', '电源'), (43, 'en', 'Channel +'), (43, 'zh', '频道+'),
                          (2, 'en', 'Mode'), (2, 'zh', '模式')]:
        add('RcCountryFunctions', f, lang, name)
    for dtype in (2, 1):
        add('RcTestKey', dtype, 0, 0, 1, 1)
        add('RcTestKey', dtype, 0, 0, 43, 2)

    # Operator 12 (STB brand 3000012) in Beijing, and IPTV group 300 (STB brand 2000300).
    add('SpServiceProvider', E(12), 0, E('有线甲'), 'Y', E('you xian jia'))
    add('SpCityMap', E(12), E(110100), 1)
    add('SpRemoteMap', E(12), E(110100), E(110105), E(2001), 1)
    add('SpRemoteMap', E(12), E(110100), E(0), E(2002), 2)
    add('IPTVRemoteMap', E(300), E('IPTV甲'), E('2101'))
    return r


def main():
    out = sys.argv[1] if len(sys.argv) > 1 else OUT
    os.makedirs(os.path.dirname(os.path.abspath(out)), exist_ok=True)
    if os.path.exists(out):
        os.remove(out)
    db = sqlite3.connect(out)
    db.execute('PRAGMA page_size = 1024')
    db.executescript(SCHEMA)
    count = 0
    for table, values in rows():
        db.execute('INSERT INTO %s VALUES (%s)' % (table, ','.join('?' * len(values))), values)
        count += 1
    db.commit()
    db.execute('VACUUM')
    db.close()
    print('%s: %d rows, %d bytes' % (out, count, os.path.getsize(out)))


if __name__ == '__main__':
    main()
