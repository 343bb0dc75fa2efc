/*
 * Seeds one status, six import logs and five queue entries by SQL, then checks the file status,
 * import log and ingest queue lookups against them. t_file.fits has three logs whose import dates
 * and last-modified dates fall in different orders, so lookups by date and "latest" lookups pick
 * different rows. t_dup.fits has two identical logs so that single-row lookups meet a duplicate,
 * and t_alone.fits has a log with no queue entry. All seeded logs share path_new, which teardown
 * uses to find them.
 */
package esac.archive.isda.persistence;

import static esac.archive.isda.persistence.TestDatabase.SERVICE;
import static esac.archive.isda.persistence.TestDatabase.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.isda.persistence.dao.IImportLogDAO;
import esac.archive.isda.persistence.dao.impl.IngestQueueDAOImpl;
import esac.archive.isda.persistence.model.ImportLog;
import esac.archive.isda.persistence.model.IngestQueue;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * File status, import log and ingest queue lookups through the DAOs of the
 * service: three import logs of one file, a duplicated one, and queue entries
 * of two statuses.
 * 
 */
public class IngestionBookkeepingTest {

	private static final String FILE = "t_file.fits";
	private static final String PATH = "/t/new";
	private static final IImportLogDAO IMPORT_LOGS = SERVICE.getImportLogDAO();
	/**
	 * Typed as the implementation so the tests can call queryIngesQueuetByIngestQueueOid and
	 * queryPendingIngestions on it.
	 */
	private static final IngestQueueDAOImpl QUEUE = (IngestQueueDAOImpl) SERVICE.getIngestQueueDAO();

	/**
	 * Timestamp.valueOf needs a time part, so midnight is added; this matches what the ::timestamp
	 * casts of the seeded date-only strings store.
	 */
	private static Date date(String day) {
		return Timestamp.valueOf(day + " 00:00:00");
	}

	@BeforeClass
	public static void insertRows() throws Exception {
		removeRows();
		// PENDING_INGEST may already exist, so it is inserted only if absent and never deleted;
		// T_INGESTED belongs to this test and goes in teardown. Every log takes the PENDING_INGEST
		// oid through the where clause. Queue rows get T_INGESTED only for size 4, the t_dup.fits
		// pair.
		sql("insert into ingestion.file_status (status, description) values ('PENDING_INGEST', 'Pending ingestion') "
				+ "on conflict (status) do nothing",
				"insert into ingestion.file_status (status, description) values ('T_INGESTED', 'Ingested')",
				"insert into ingestion.import_log (status_oid, file_name, file_size, path_old, path_new, date_imported, "
						+ "date_last_modified) select status_oid, name, size, '/t/old', '" + PATH + "', "
						+ "imported::timestamp, modified::timestamp from ingestion.file_status, (values "
						+ "('" + FILE + "', 1, '2026-01-01', '2025-12-01'), ('" + FILE + "', 2, '2026-03-01', '2025-12-02'), "
						+ "('" + FILE + "', 3, '2026-02-01', '2025-12-03'), ('t_dup.fits', 4, '2026-01-01', '2025-12-01'), "
						+ "('t_dup.fits', 4, '2026-01-01', '2025-12-01'), ('t_alone.fits', 5, '2026-01-01', '2025-12-01')) "
						+ "as logs (name, size, imported, modified) where status = 'PENDING_INGEST'",
				"insert into ingestion.ingest_queue (import_log_oid, status_oid) select import_log_oid, s.status_oid "
						+ "from ingestion.import_log l join ingestion.file_status s on s.status = case when file_size = 4 "
						+ "then 'T_INGESTED' else 'PENDING_INGEST' end where file_name in ('" + FILE + "', 't_dup.fits')");
	}

	@AfterClass
	public static void removeRows() throws Exception {
		// Queue entries go first because they refer to import logs by import_log_oid.
		sql("delete from ingestion.ingest_queue where import_log_oid in "
				+ "(select import_log_oid from ingestion.import_log where path_new = '" + PATH + "')",
				"delete from ingestion.import_log where path_new = '" + PATH + "'",
				"delete from ingestion.file_status where status = 'T_INGESTED'");
	}

	@Test
	public void fileStatusByName() {
		assertEquals("Ingested", SERVICE.getStatusDAO().queryFileStatusByName("T_INGESTED").getDescription());
	}

	@Test
	public void importLogByFileNameAndDate() {
		// The size-3 log is the only log of the file imported on that day.
		assertEquals(Integer.valueOf(3), IMPORT_LOGS.findByInputFileNameAndDate(FILE, date("2026-02-01")).getFileSize());
	}

	@Test
	public void importLogByFileNamePathSizeAndTimestamp() {
		// Name, path, size 2 and modified date single out the size-2 log, which has the latest
		// import date of the three.
		ImportLog log = IMPORT_LOGS.findByInputFileNamePathSizeTimeStamp(FILE, PATH, 2, date("2025-12-02"));
		assertEquals(date("2026-03-01"), log.getDateImported());
	}

	@Test
	public void importLogsByExample() {
		// Fields left unset on the example must not narrow the search, or the count would not be
		// 1.
		ImportLog example = IMPORT_LOGS.getEmptyImportLog();
		example.setFileName(FILE);
		example.setDateLastModified(date("2025-12-03"));
		List<ImportLog> found = IMPORT_LOGS.findByExample(example);
		assertEquals(1, found.size());
		assertEquals(Integer.valueOf(3), found.get(0).getFileSize());
	}

	@Test
	public void importLogsAndLatestImportLogByFileDetails() {
		assertEquals(3, IMPORT_LOGS.findImportLogsByFileDetails(FILE, PATH).size());
		// Latest goes by import date, not by last-modified: size 3 was modified last, but size 2
		// was imported last.
		assertEquals(Integer.valueOf(2), IMPORT_LOGS.findLatestImportLogByFileDetails(FILE, PATH).getFileSize());
	}

	@Test
	public void firstPendingQueueEntriesWithTheirFileNames() {
		// Both returned entries must be pending even though T_INGESTED entries exist, and each
		// must have its import log loaded.
		List<?> entries = SERVICE.getIngestQueueDAO().getFirstNumberOfElements(2);
		assertEquals(2, entries.size());
		for (Object entry : entries) {
			IngestQueue queued = (IngestQueue) entry;
			assertEquals("PENDING_INGEST", queued.getFileStatus().getStatus());
			assertTrue(queued.getImportLog().getFileName().length() > 0);
		}
	}

	@Test
	public void queueEntryByImportLogAndByKey() {
		// The size-2 log has a pending queue entry, so both lookups must lead back to it.
		ImportLog log = IMPORT_LOGS.findLatestImportLogByFileDetails(FILE, PATH);
		IngestQueue entry = SERVICE.getIngestQueueDAO().findIngestQueueByImportLog(log);
		assertEquals(log.getImportLogOid(), entry.getImportLog().getImportLogOid());
		assertEquals(log.getImportLogOid(),
				QUEUE.queryIngesQueuetByIngestQueueOid(entry.getIngestQueueOid()).getImportLog().getImportLogOid());
	}

	@Test
	public void pendingIngestionsAreThePendingQueueEntriesOnly() {
		List<IngestQueue> pending = QUEUE.queryPendingIngestions();
		assertTrue(pending.stream().allMatch(entry -> "PENDING_INGEST".equals(entry.getFileStatus().getStatus())));
		// Only the three pending entries of t_file.fits carry this path; the two t_dup.fits
		// entries are T_INGESTED and must be left out.
		assertEquals(3, pending.stream().filter(entry -> PATH.equals(entry.getImportLog().getPathNew())).count());
	}

	@Test
	public void lookupsRejectDuplicatesAndNullAndFindNothingUnknown() {
		// Both identical t_dup.fits logs match, and a single-result lookup refuses them.
		assertThrows(IllegalArgumentException.class,
				() -> IMPORT_LOGS.findByInputFileNameAndDate("t_dup.fits", date("2026-01-01")));
		assertThrows(IllegalArgumentException.class,
				() -> IMPORT_LOGS.findByInputFileNamePathSizeTimeStamp("t_dup.fits", PATH, 4, date("2025-12-01")));
		assertThrows(IllegalArgumentException.class, () -> SERVICE.getIngestQueueDAO().findIngestQueueByImportLog(null));
		assertNull(IMPORT_LOGS.findByInputFileNameAndDate(FILE, date("2026-04-01")));
		assertNull(IMPORT_LOGS.findByInputFileNamePathSizeTimeStamp(FILE, PATH, 9, date("2025-12-02")));
		// No match gives null here, not an empty list.
		assertNull(IMPORT_LOGS.findImportLogsByFileDetails(FILE, "/t/elsewhere"));
		assertNull(IMPORT_LOGS.findLatestImportLogByFileDetails(FILE, "/t/elsewhere"));
		assertNull(SERVICE.getStatusDAO().queryFileStatusByName("T_UNKNOWN"));
		// t_alone.fits has a log but no queue row.
		ImportLog unqueued = (ImportLog) IMPORT_LOGS.findImportLogsByFileDetails("t_alone.fits", PATH).get(0);
		assertNull(SERVICE.getIngestQueueDAO().findIngestQueueByImportLog(unqueued));
	}
}
