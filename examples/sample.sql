-- A small sample for IsdaExample: a PI, a proposal, an observation with an
-- exposure, two science windows, the PENDING_INGEST status, an import log and
-- its queue entry. Loading it again changes nothing.

INSERT INTO isda.pis (pi_id, pi_name, pi_country) VALUES ('EXPI01', 'A. Example', 'Spain')
	ON CONFLICT (pi_id) DO NOTHING;
INSERT INTO isda.proposals (pi_oid, proposal_id, title)
	SELECT pi_oid, 'EXP0001', 'Crab monitoring' FROM isda.pis WHERE pi_id = 'EXPI01'
	ON CONFLICT (proposal_id) DO NOTHING;
INSERT INTO isda.observations (observation_number, obs_position) VALUES ('EX00000001', '(83.633d, 22.0145d)')
	ON CONFLICT (observation_number) DO NOTHING;
INSERT INTO isda.observations_proposals (proposal_oid, observation_oid, observation_number, source_name)
	SELECT proposal_oid, observation_oid, observation_number, 'Crab'
	FROM isda.proposals, isda.observations WHERE proposal_id = 'EXP0001' AND observation_number = 'EX00000001'
	ON CONFLICT (proposal_oid, observation_oid) DO NOTHING;
INSERT INTO isda.exposures (observation_oid, exposure_id, observation_number)
	SELECT observation_oid, 'EXE00001', observation_number FROM isda.observations WHERE observation_number = 'EX00000001'
	ON CONFLICT (exposure_id) DO NOTHING;
INSERT INTO isda.science_windows (observation_oid, exposure_oid, science_window_number, ijd_start, ijd_end,
		scw_position, jemx_fc_fov)
	SELECT observation_oid, exposure_oid, number, start, start + 0.02, position::spoint, fov::scircle
	FROM isda.exposures, (VALUES ('EX0000000010', 1200.0, '(83.633d, 22.0145d)', '<(83.633d, 22.0145d), 2.4d>'),
		('EX0000000020', 1201.0, '(299.590d, 35.2016d)', '<(299.590d, 35.2016d), 2.4d>')) AS w (number, start, position, fov)
	WHERE exposure_id = 'EXE00001'
	ON CONFLICT (science_window_number) DO NOTHING;

INSERT INTO ingestion.file_status (status, description) VALUES ('PENDING_INGEST', 'Imported, waiting for ingestion')
	ON CONFLICT (status) DO NOTHING;
INSERT INTO ingestion.import_log (status_oid, file_name, file_size, path_old, path_new, date_imported,
		date_last_modified)
	SELECT status_oid, 'swg_ex0000000010.fits', 2880, '/data/incoming', '/data/archive', '2026-01-15 10:00',
		'2026-01-15 09:00'
	FROM ingestion.file_status WHERE status = 'PENDING_INGEST'
	AND NOT EXISTS (SELECT 1 FROM ingestion.import_log WHERE file_name = 'swg_ex0000000010.fits');
INSERT INTO ingestion.ingest_queue (import_log_oid, status_oid)
	SELECT import_log_oid, status_oid FROM ingestion.import_log l WHERE file_name = 'swg_ex0000000010.fits'
	AND NOT EXISTS (SELECT 1 FROM ingestion.ingest_queue q WHERE q.import_log_oid = l.import_log_oid);
