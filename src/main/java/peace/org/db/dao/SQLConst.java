/*
 * Holds SQL keyword, operator and function fragments for building statements by string
 * concatenation, plus one numeric length constant.
 */
package peace.org.db.dao;

public class SQLConst {
	public static final int MAX_SQL_LENGTH = 1047552;
	
	/**
	 * Most fragments carry a space on each side, so they can be appended straight after
	 * identifiers or placeholders; "name" + LIKE + PAMPH gives "name like  ? ".
	 */
	public static final String DELETE = " delete ";
	public static final String UPDATE = " update ";
	public static final String FROM = " from ";
	public static final String SELECT = " select ";
	public static final String SET = " set ";
	public static final String ASSIGN = " = ";
	public static final String LIMIT = " limit ";
	/**
	 * Both placeholders sit in one fragment; in the comma form of LIMIT the first bound value is
	 * the count of rows skipped and the second the most rows returned, so binding 20 then 10
	 * yields rows 21 to 30.
	 */
	public static final String LIMIT_PAGE_PAMPH = " limit ?,?";
	public static final String DISTINCT = " distinct ";
	public static final String WHERE = " where ";
	public static final String PAMPH = " ? ";
	public static final String COMMA = " , ";
	public static final String AND = " and ";
	public static final String OR = " or ";
	public static final String LIKE = " like ";
	public static final String IS_NULL = " is null ";
	public static final String NOT_NULL = " is not null ";
	public static final String CURDATE = " curdate() ";
	public static final String ADD = " + ";
	public static final String LEFT_BRACKET = " ( ";
	public static final String RIGHT_BRACKET = " ) ";
	public static final String LEFT_JOIN = " left join ";
	public static final String ON = " on ";
	public static final String ORDERBY = " order by ";
	public static final String GROUP_BY = " group by ";
	public static final String ASC = " asc ";
	public static final String DESC = " desc ";
	public static final String IN = " in ";
	public static final String NOT_IN = " not in ";
	public static final String GREATER = " > ";
	public static final String GREATEREQUAL = " >= ";
	public static final String LESS = " < ";
	public static final String LESSEQUAL = " <= ";
	/**
	 * EQUAL is the only operator with no padding, so "a" + EQUAL + "?" gives "a=?"; ASSIGN holds
	 * the same operator with spaces.
	 */
	public static final String EQUAL = "=";
	public static final String NOTEQUAL = " <> ";
	public static final String ASTERISK = " * ";
	public static final String IFNULL = " ifnull ";
	/**
	 * count(1) counts every row, as count(*) does.
	 */
	public static final String COUNTONE = " count(1) ";
	public static final String EXISTS = " exists ";
	public static final String NOT_EXISTS = " not exists ";
	public static final String UNION = " union ";
	public static final String UNION_ALL = " union all ";
	public static final String HAVING = " having ";
	public static final String REGEXP = " REGEXP ";
}
