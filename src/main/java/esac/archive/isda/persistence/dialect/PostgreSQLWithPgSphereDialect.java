/*
 * Extends the Hibernate PostgreSQL 8.2 dialect so HQL queries can call five database-side
 * functions by name. All registration happens in the constructor, so the functions exist as soon
 * as Hibernate creates the dialect. Four are StandardSQLFunction entries, which render as
 * name(arg, ...) with the arguments passed through. One is a fixed template with three
 * placeholders.
 */
package esac.archive.isda.persistence.dialect;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.dialect.PostgreSQL82Dialect;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.dialect.function.StandardSQLFunction;

/**
 *
 * Dialect for the PostgreSQL DB. Slightly adapted for pgSphere
 */
@SuppressWarnings("all")
public class PostgreSQLWithPgSphereDialect extends PostgreSQL82Dialect {

    private static Log log = LogFactory.getLog(PostgreSQLWithPgSphereDialect.class);

    public PostgreSQLWithPgSphereDialect() {
        super();

        log.debug("Loading PostgreSQLWithPgSphereDialect()...");
        // The registered name is what HQL uses, and the type tells Hibernate how to read the
        // result: contains yields a Boolean, overlaps a Double.
        registerFunction("contains", new StandardSQLFunction("contains", org.hibernate.type.BooleanType.INSTANCE));
        log.debug("Function CONTAINS registered");

        registerFunction("overlaps", new StandardSQLFunction("overlaps", org.hibernate.type.DoubleType.INSTANCE));
        log.debug("Function OVERLAPS registered");

        // Hibernate fills ?1, ?2 and ?3 with the first, second and third HQL arguments in order,
        // so a call needs three arguments.
        registerFunction("contains_instrument_fv",
                new SQLFunctionTemplate(org.hibernate.type.DoubleType.INSTANCE, "contains_instrument_fv(?1,?2, ?3)"));
        log.debug("Function CONTAINS_INSTRUMENT_FV registered");

        log.debug("loading SCW_DURATION_EQUATORIAL ... ");
        registerFunction("scw_duration_function",
                new StandardSQLFunction("scw_duration_function", org.hibernate.type.DoubleType.INSTANCE));
        log.debug("Function SCW_DURATION registered");

        log.debug("loading SCW_DISTANCE_EQUATORIAL ... ");
        registerFunction("scw_distance_equatorial",
                new StandardSQLFunction("scw_distance_equatorial", org.hibernate.type.DoubleType.INSTANCE));
        log.debug("Function SCW_DISTANCE_EQUATORIAL registered");
    }

}
