/*
 * Holds the string constants that PgSphereInterceptor matches and emits: pseudo-function names,
 * pgSphere operators and literal pieces, boolean comparison suffixes, and field-of-view codes and
 * column names.
 */
package esac.archive.isda.persistence.dialect;

/**
 * Helper class to easily distinguish pgSPhere functions.
 */
public class PgsphereFunctionKeywords {
	
	/**
	 * Throws so the class cannot be instantiated, even through a subclass, whose constructor must
	 * call this one.
	 */
	protected PgsphereFunctionKeywords() {
		throw new UnsupportedOperationException();
	}
	
    public final static String CONTAINS_FUNCTION_NAME = "contains";
    public final static String OVERLAPS_FUNCTION_NAME = "overlaps";
    
    public static final String CONTAINS_INSTRUMENT_FV = "contains_instrument_fv";
    public final static String OVERLAPS_INSTRUMENT_FV = "overlaps_instrument_fv";
    public static final String SCW_DURATION_FUNCTION = "scw_duration_function";
    public final static String SCW_DISTANCE_EQUATORIAL = "scw_distance_equatorial";
    public final static String OPEN_EXPR_LIST = "(";
    public final static String CLOSE_EXPR_LIST = ")";
    /**
     * Operators carry spaces on both sides so they can be placed directly between operands.
     */
    public final static String PG_SPHERE_CONTAINS_OPERATOR =" ~ ";
    public final static String PG_SPHERE_OVERLAPS_OPERATOR =" && ";
    public final static String PG_SPHERE_DEGREES ="d";
    public final static String SINGLE_QUOTES ="'";
    /**
     * Both suffixes begin with the call's closing parenthesis, because the interceptor starts
     * matching at that character.
     */
    public final static String BOOLEAN_TRUE_OPERATOR = ")=true";
    public final static String BOOLEAN_FALSE_OPERATOR = ")<>true";
    public final static String NOT_OPERATOR = " not ";
    
	public final static String INSTRUMENT_FV_FUNCTION_OPERATOR = ")=1 limit ?";
    /**
     * Two-letter coding codes, compared without regard to case against the first two characters of
     * the coding argument.
     */
    public final static String FULLY_CODED_FOV = "FC";
    public final static String PARTIALLY_CODED_FOV = "PC";
    public final static String IBIS_FC_FOV = "ibis_fc_fov";
    public final static String IBIS_PC_FOV = "ibis_pc_fov";
    public final static String JEMX_FC_FOV = "jemx_fc_fov";
    public final static String JEMX_PC_FOV = "jemx_pc_fov";
    public final static String SPI_FC_FOV = "spi_fc_fov";
    public final static String SPI_PC_FOV = "spi_pc_fov";
    public final static String OMC_FOV = "omc_fov";
    
}
