/*
 * Loads JDBC settings, runs the sample SQL script against that database, then uses the ISDA DAO
 * service to print one science window, the first five ingest-queue entries and the science windows
 * matched by a cone query. The script runs on its own JDBC connection, which is closed before the
 * service is built, so the lookups depend on that data already being in the database.
 */
import esac.archive.isda.persistence.IIsdaDAOService;
import esac.archive.isda.persistence.IsdaDAOServiceImpl;
import esac.archive.isda.persistence.dao.impl.ScienceWindowsDAOImpl;
import esac.archive.isda.persistence.model.IngestQueue;
import esac.archive.isda.persistence.model.ScienceWindows;
import esac.archive.isda.persistence.model.pgspheremapper.Spoint;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Example of the ISDA persistence library: puts in the sample beside it, then
 * looks up a science window, the pending ingest-queue entries and the science
 * windows inside a cone around the Crab.
 * 
 */
public class IsdaExample {

	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		try (InputStream in = IsdaDAOServiceImpl.class.getResourceAsStream("isda-db.properties")) {
			settings.load(in);
		}
		// Copied after the resource file, so any system property with the same name, such as
		// -Djdbc.url, overrides the file's value.
		settings.putAll(System.getProperties());
		try (Connection connection = DriverManager.getConnection(settings.getProperty("jdbc.url"),
				settings.getProperty("jdbc.username"), settings.getProperty("jdbc.password"))) {
			// The whole script file is sent as one statement string, read from a path relative to
			// the working directory.
			connection.createStatement().execute(new String(Files.readAllBytes(Paths.get("examples/sample.sql"))));
		}

		IIsdaDAOService service = new IsdaDAOServiceImpl();

		ScienceWindows window = service.getScienceWindowsDAO().queryScienceWindowsByScwNumber("EX0000000010");
		System.out.println("Science window " + window.getScienceWindowNumber() + " of observation "
				+ window.getObservations().getObservationNumber() + " at " + degrees(window.getScwPosition()));

		System.out.println("First pending ingestions:");
		for (Object entry : service.getIngestQueueDAO().getFirstNumberOfElements(5)) {
			System.out.println("  " + ((IngestQueue) entry).getImportLog().getFileName());
		}

		System.out.println("Science windows within 5 deg of RA 83.6 deg, Dec 22.0 deg:");
		// This cast requires the service to return a ScienceWindowsDAOImpl, since the HQL cone
		// search runs through that class's Hibernate template.
		for (Object found : ((ScienceWindowsDAOImpl) service.getScienceWindowsDAO()).getHibernateTemplate().find(
				"select scienceWindows from ScienceWindows scienceWindows where "
						+ "contains_instrument_fv(CIRCLE('ICRS', 83.6, 22.0, 5.0), 'IBIS', 'FC')=1 "
						+ "order by scienceWindows.scienceWindowNumber")) {
			ScienceWindows inside = (ScienceWindows) found;
			System.out.println("  " + inside.getScienceWindowNumber() + " at " + degrees(inside.getScwPosition()));
		}
	}

	/**
	 * Spoint holds radians, so both angles are converted; a longitude of π/2 prints as RA 90.000
	 * deg.
	 */
	private static String degrees(Spoint point) {
		return String.format("RA %.3f deg, Dec %.3f deg", Math.toDegrees(point.getLongitude()),
				Math.toDegrees(point.getLatitude()));
	}
}
