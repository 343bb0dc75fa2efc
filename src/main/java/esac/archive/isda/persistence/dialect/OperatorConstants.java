/*
 * Holds SQL text fragments, mostly pgSphere spatial operators with surrounding spaces, for
 * building query conditions by string concatenation.
 */
package esac.archive.isda.persistence.dialect;

public class OperatorConstants {
	
	public static final String OPEN_EXPR_LIST = "(";
	public static final String CLOSE_EXPR_LIST = ")";
	
	public static final String PG_SPHERE_CONTAINS_OPERATOR = " ~ ";
	public static final String PG_SPHERE_OVERLAPS_OPERATOR = " && ";
	public static final String PG_SPHERE_DISTANCE_OPERATOR = " <-> ";
	public static final String PG_SPHERE_DEGREES = "d";
	public static final String SINGLE_QUOTES = "'";
	/**
	 * The leading parenthesis closes an opened expression before it is compared with true.
	 */
	public static final String BOOLEAN_TRUE_OPERATOR = ")=true";
	public static final String BOOLEAN_FALSE_OPERATOR = ")<>true";
	public static final String NOT_OPERATOR = " not ";
	public static final String EQUALS_ONE_OPERATOR = "=1";

}
