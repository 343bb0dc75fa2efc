package esac.archive.isda.persistence;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

/**
 * The DAO service the tests share, and plain SQL on its database for the rows
 * they put in and take out.
 * 
 */
public final class TestDatabase {

	/** One service for all tests, started as a caller starts it */
	public static final IsdaDAOServiceImpl SERVICE = new IsdaDAOServiceImpl();

	private TestDatabase() {
	}

	/**
	 * Runs the statements, in order, on the database the service uses.
	 */
	public static void sql(String... statements) throws Exception {
		// The settings are read again on every call.
		Properties settings = new Properties();
		// The name is relative to this class's package.
		try (InputStream in = TestDatabase.class.getResourceAsStream("isda-db.properties")) {
			settings.load(in);
		}
		// Each call uses its own connection and closes it afterwards. Under JDBC's default
		// auto-commit, each statement is committed as it runs.
		try (Connection connection = DriverManager.getConnection(setting(settings, "jdbc.url"),
				setting(settings, "jdbc.username"), setting(settings, "jdbc.password"));
				Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	private static String setting(Properties settings, String name) {
		// A system property of the same name overrides the file.
		return System.getProperty(name, settings.getProperty(name));
	}
}
