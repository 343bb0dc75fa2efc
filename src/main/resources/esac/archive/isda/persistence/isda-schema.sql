-- ISDA database schema, as the entities of esac.archive.isda.persistence.model
-- map it. Needs the pg_sphere extension; safe to load again.
-- The sequences step by 50, the allocation size of the entities' generators.

CREATE SCHEMA IF NOT EXISTS isda;
CREATE SCHEMA IF NOT EXISTS ingestion;

CREATE SEQUENCE IF NOT EXISTS isda.pis_oid_seq INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS isda.proposals_oid_seq INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS isda.observations_oid_seq INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS isda.exposures_oid_seq INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS isda.observations_proposals_oid_seq INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS isda.science_window_oid_seq INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS ingestion.status_status_oid_seq INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS ingestion.import_log_import_log_oid_seq INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS ingestion.ingest_log_ingest_log_oid_seq INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS ingestion.ingest_queue_ingest_queue_oid_seq INCREMENT BY 50;

CREATE TABLE IF NOT EXISTS isda.pis (
	pi_oid bigint PRIMARY KEY DEFAULT nextval('isda.pis_oid_seq'),
	pi_id varchar(8) NOT NULL UNIQUE,
	pi_name varchar(60),
	pi_address varchar(900),
	pi_fax varchar(24),
	pi_phone varchar(24),
	pi_email varchar(60),
	pi_country varchar(300)
);

CREATE TABLE IF NOT EXISTS isda.proposals (
	proposal_oid bigint PRIMARY KEY DEFAULT nextval('isda.proposals_oid_seq'),
	pi_oid bigint NOT NULL REFERENCES isda.pis,
	proposal_id varchar(7) NOT NULL UNIQUE,
	pi_name varchar(60),
	pi_country varchar(300),
	proposal_version integer,
	title varchar(120),
	abstract varchar(4000),
	co_investigator_names varchar(1000)
);

CREATE TABLE IF NOT EXISTS isda.observations (
	observation_oid bigint PRIMARY KEY DEFAULT nextval('isda.observations_oid_seq'),
	observation_number varchar(11) NOT NULL UNIQUE,
	approved_time bigint,
	remaining_time bigint,
	planned_time bigint,
	ra_obj double precision,
	dec_obj double precision,
	source_extent varchar(1),
	source_flux double precision,
	source_photon_index integer,
	dither varchar(1),
	energy_band_lower double precision,
	energy_band_upper double precision,
	prime_instrument varchar(1),
	proprietary_date date,
	proprietary_flag integer,
	obs_position spoint
);

CREATE TABLE IF NOT EXISTS isda.exposures (
	exposure_oid bigint PRIMARY KEY DEFAULT nextval('isda.exposures_oid_seq'),
	observation_oid bigint NOT NULL REFERENCES isda.observations,
	exposure_id varchar(8) NOT NULL UNIQUE,
	ijd_start double precision,
	ijd_end double precision,
	observation_number varchar(11),
	pod_ver varchar(4)
);

CREATE TABLE IF NOT EXISTS isda.observations_proposals (
	observations_proposals_oid bigint PRIMARY KEY DEFAULT nextval('isda.observations_proposals_oid_seq'),
	proposal_oid bigint NOT NULL REFERENCES isda.proposals,
	observation_oid bigint NOT NULL REFERENCES isda.observations,
	observation_number varchar(11),
	source_name varchar(20),
	UNIQUE (proposal_oid, observation_oid)
);

CREATE TABLE IF NOT EXISTS isda.science_windows (
	science_window_oid bigint PRIMARY KEY DEFAULT nextval('isda.science_window_oid_seq'),
	observation_oid bigint NOT NULL REFERENCES isda.observations,
	exposure_oid bigint REFERENCES isda.exposures,
	science_window_number varchar(12) NOT NULL UNIQUE,
	science_window_version varchar(3),
	rbprod_id varchar(10),
	ra_x double precision,
	dec_x double precision,
	pos_angle double precision,
	ijd_start double precision,
	ijd_end double precision,
	ibis_mode integer,
	spi_mode integer,
	jmx1_mode integer,
	jmx2_mode integer,
	omc_mode integer,
	good_spi double precision,
	good_picsit double precision,
	good_isgri double precision,
	good_jemx1 double precision,
	good_jemx2 double precision,
	good_omc double precision,
	obs_type varchar(15),
	ra_z double precision,
	dec_z double precision,
	l2_x double precision,
	b2_x double precision,
	l2_z double precision,
	b2_z double precision,
	obt_start bigint,
	obt_end bigint,
	ing_dt date,
	crea_dt date,
	exp_id varchar(8),
	revno integer,
	scw_duration double precision,
	scw_position spoint,
	ibis_fc_fov spoly,
	jemx_fc_fov scircle,
	spi_fc_fov spoly,
	ibis_pc_fov spoly,
	jemx_pc_fov scircle,
	spi_pc_fov spoly,
	omc_fov spoly,
	scw_type varchar(255)
);
-- for a database made before scw_type was mapped
ALTER TABLE isda.science_windows ADD COLUMN IF NOT EXISTS scw_type varchar(255);

CREATE TABLE IF NOT EXISTS ingestion.file_status (
	status_oid integer PRIMARY KEY DEFAULT nextval('ingestion.status_status_oid_seq'),
	status varchar(60) NOT NULL UNIQUE,
	description varchar(200) NOT NULL
);

CREATE TABLE IF NOT EXISTS ingestion.import_log (
	import_log_oid integer PRIMARY KEY DEFAULT nextval('ingestion.import_log_import_log_oid_seq'),
	status_oid integer NOT NULL REFERENCES ingestion.file_status,
	file_name varchar(100) NOT NULL,
	file_size integer NOT NULL,
	path_old varchar(100) NOT NULL,
	path_new varchar(100) NOT NULL,
	date_imported timestamp NOT NULL,
	date_last_modified timestamp NOT NULL,
	request_file_name varchar(150)
);

CREATE TABLE IF NOT EXISTS ingestion.ingest_log (
	ingest_log_oid integer PRIMARY KEY DEFAULT nextval('ingestion.ingest_log_ingest_log_oid_seq'),
	import_log_oid integer NOT NULL REFERENCES ingestion.import_log,
	status_oid integer NOT NULL REFERENCES ingestion.file_status,
	date_ingested timestamp NOT NULL
);

CREATE TABLE IF NOT EXISTS ingestion.ingest_queue (
	ingest_queue_oid integer PRIMARY KEY DEFAULT nextval('ingestion.ingest_queue_ingest_queue_oid_seq'),
	import_log_oid integer NOT NULL REFERENCES ingestion.import_log,
	status_oid integer NOT NULL REFERENCES ingestion.file_status
);
